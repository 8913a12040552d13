/*
 * Exposes the signed-in user's document, product data and content catalogues as LiveData for the
 * UI, and derives combined screen state from them. Auth changes update firebaseUserLiveData, which
 * switchMaps to a flow of that user's document. Each emitted document first passes through
 * UserDataChangeHandler, which recomputes the subscription state and pushes analytics user
 * properties. Catalogue flows are turned into LiveData on the IO dispatcher. Three mediators
 * launch work in viewModelScope once their required sources all hold values.
 */
package app.deeplink

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.content.mapper.UiContentMapper
import app.extensions.observeAll
import app.interactor.UserInteractor
import app.premium.AppContextHolder
import app.realtime.fetch.ContentRemoteSource
import app.realtime.fetch.ProductsStore
import app.realtime.fetch.UserStore
import app.interactor.UserApiHolder
import app.interactor.ApiClientHolder
import com.pridevex.android.data.model.content.ExerciseCategorySnapshot
import com.pridevex.android.data.model.content.ExerciseSnapshot
import com.pridevex.android.data.model.content.HabitSnapshot
import com.pridevex.android.data.model.content.LevelSnapshot
import com.pridevex.android.data.model.content.OtherSnapshot
import com.pridevex.android.domain.model.legacy.ProductData
import com.pridevex.android.domain.model.legacy.user.UserData
import com.pridevex.android.presentation.common.model.UiExerciseData
import com.pridevex.android.presentation.common.model.UiLevel
import com.pridevex.android.presentation.common.model.UiMeData
import com.pridevex.android.presentation.common.model.UserSubscription
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ContentViewModel : ViewModel(), FirebaseAuth.AuthStateListener {

    private val firebaseAuth: FirebaseAuth by lazy { FirebaseAuth.getInstance() }
    private val contentRepository: ApiClientHolder by lazy { ApiClientHolder(ContentRemoteSource()) }
    private val exerciseRepository: UserApiHolder by lazy { UserApiHolder(ProductsStore()) }
    private val userRepository: UserInteractor by lazy { UserInteractor(UserStore()) }
    /**
     * Public so UserDataChangeHandler can reach it; it holds the expiry-based state that isRecent
     * reads back.
     */
    val progressRepository: UiContentMapper by lazy { UiContentMapper() }

    val unusedLiveData: MutableLiveData<Any> by lazy { MutableLiveData() }
    val firebaseUserLiveData: MutableLiveData<FirebaseUser> by lazy { MutableLiveData() }
    /**
     * Starts at UNKNOWN (set in init), so isPremium stays false until the first user document has
     * been handled.
     */
    val subscriptionLiveData: MutableLiveData<UserSubscription> by lazy { MutableLiveData() }

    val userData: LiveData<UserData>
    val productData: LiveData<ProductData>
    val exerciseCategories: LiveData<Map<String, ExerciseCategorySnapshot>>
    val levels: LiveData<List<LevelSnapshot>>
    val habits: LiveData<Map<String, HabitSnapshot>>
    val otherData: LiveData<OtherSnapshot?>
    val exercises: LiveData<Map<String, ExerciseSnapshot>>

    val meData: MediatorLiveData<UiMeData>
    val analyticsTrigger: MediatorLiveData<Any>
    val levelsUi: MediatorLiveData<List<UiLevel>>
    val exercisesUi: MutableLiveData<List<UiExerciseData?>> by lazy { MutableLiveData() }

    init {
        // Uses value rather than postValue, so the UNKNOWN state is in place synchronously before
        // any observer attaches.
        subscriptionLiveData.value = UserSubscription.UNKNOWN
        // A null user maps to a fresh LiveData that never emits, so userData gets no new value
        // after sign-out.
        userData = firebaseUserLiveData.switchMap { user ->
            if (user == null) return@switchMap MutableLiveData<UserData>()
            // The flow is built once per user change, but collection only starts inside the
            // liveData block while observed. It is cancelled 5000 ms after the last observer
            // leaves and restarts on re-observation.
            val doc = userRepository.getUser(user.uid)
            val onUserData = UserDataChangeHandler(this@ContentViewModel, user)
            liveData<UserData>(context = Dispatchers.IO, timeoutInMs = 5000) {
                doc.collect { data ->
                    onUserData(data)
                    emit(data)
                }
            }
        }
        productData = exerciseRepository.getProducts().asLiveData(Dispatchers.IO)
        exerciseCategories =
            contentRepository.api.getExerciseCategories().asLiveData(Dispatchers.IO)
        levels = contentRepository.api.getLevels().asLiveData(Dispatchers.IO)
        habits = contentRepository.api.getHabitLists().asLiveData(Dispatchers.IO)
        otherData = contentRepository.api.getOther().asLiveData(Dispatchers.IO)
        exercises = contentRepository.api.getExercises().asLiveData(Dispatchers.IO)
        meData = MediatorLiveData<UiMeData>().apply {
            observeAll(*arrayOf(userData, exercises, otherData, levels, exerciseCategories)) {
                // otherData is a source but not part of this check, so its changes only retrigger
                // the update. Stats must also be present.
                val hasOtherData = exerciseCategories.value !== null
                        && levels.value !== null
                        && exercises.value !== null

                if (hasOtherData && userData.value?.stats !== null) {
                    viewModelScope.launch {
                        updateMeData()
                    }
                }
            }
        }
        analyticsTrigger = MediatorLiveData<Any>().apply {
            observeAll(*arrayOf(userData, exercises, exerciseCategories, habits)) {
                val hasOtherData = exerciseCategories.value !== null
                        && exercises.value !== null
                        && userData.value !== null
                        && habits.value !== null

                if (hasOtherData) {
                    viewModelScope.launch {
                        // Fires again on every later change of any of the four sources once all
                        // hold values.
                        postValue(Unit)
                    }
                }
            }
        }

        levelsUi = MediatorLiveData<List<UiLevel>>().apply {
            // levels is a list, not a map. userData only needs to be non-null here, unlike meData,
            // which also needs stats.
            observeAll(*arrayOf(userData, levels)) {
                val hasOtherData = userData.value !== null
                        && levels.value !== null

                if (hasOtherData) {
                    viewModelScope.launch {
                        updateLevelsData()
                    }
                }
            }
        }
    }

    /**
     * Only a signed-in user with a different uid is forwarded. Sign-out or a repeat callback for
     * the same account leaves firebaseUserLiveData unchanged and avoids re-fetching the document.
     */
    override fun onAuthStateChanged(auth: FirebaseAuth) {
        val new = auth.currentUser
        new?.uid?.let {
            val old = firebaseUserLiveData.value
            if (new.uid != old?.uid) {
                firebaseUserLiveData.value = new
            }
        }
    }

    /**
     * Both UNKNOWN and FREE give false.
     */
    fun isPremium(): Boolean = subscriptionLiveData.value == UserSubscription.PREMIUM

    fun hasPremiumAccess(): Boolean = isPremium()

    /** The debug screen clears a premium user's subscription and otherwise writes back the user's own. */
    fun shouldClearSubscriptions(): Boolean = isPremium()

    /**
     * Implements Function1 so the instance is called directly with each emitted document inside
     * the liveData block.
     */
    private class UserDataChangeHandler(
        private val viewModel: ContentViewModel,
        private val firebaseUser: FirebaseUser
    ) : Function1<UserData?, Unit> {
        override fun invoke(data: UserData?) {
            // A null document, or one without subscriptions, passes null as the expiry date.
            viewModel.progressRepository.setRecent(
                data?.properties?.subscriptions?.expiryDate
            )
            val subscription =
                if (viewModel.progressRepository.isRecent()) UserSubscription.PREMIUM else UserSubscription.FREE
            // postValue is needed because this runs inside a liveData block on Dispatchers.IO,
            // where setValue is not allowed.
            viewModel.subscriptionLiveData.postValue(subscription)
            // The subscriber flag is set at once on this thread. The detailed properties below
            // follow later in a coroutine on viewModelScope.
            AppContextHolder.setUserProperties(mapOf("subscriber" to (subscription == UserSubscription.PREMIUM)))
            viewModel.viewModelScope.launch {
                val userDetails: Map<String, Any?> = mapOf<String, Any?>(
                    "Email" to firebaseUser.email,
                    "Age" to data?.properties?.info?.age,
                    "Gender" to data?.properties?.info?.gender,
                    "Current streak" to data?.stats?.currentStreak,
                    "Best streak" to data?.stats?.topStreak,
                    "Total breaths" to data?.stats?.totalBreaths,
                    "Total Seconds" to data?.stats?.mindfulTotalSeconds,
                    "Sleep time" to data?.properties?.info?.sleepTime,
                    "Wake time" to data?.properties?.info?.wakeUpTime,
                    "Reasons for download" to data?.properties?.info?.breathReason,
                    "Auth provider" to firebaseUser.providerId,
                    "Purchased product" to data?.properties?.subscriptions?.productId,
                    "Original transcation date" to data?.properties?.subscriptions?.purchaseDate
                )
                AppContextHolder.setUserProperties(userDetails)
            }

            // Fill in a missing user name from the signed-in account's display name
            if (data?.properties?.userName == null && viewModel.firebaseUserLiveData.value?.displayName != null) {
                // The name comes from the current firebaseUserLiveData value, not from the
                // firebaseUser captured for this document.
                viewModel.userRepository.userApi.updateUserName(
                    firebaseUser.uid,
                    viewModel.firebaseUserLiveData.value?.displayName
                )
            }
        }
    }
}
