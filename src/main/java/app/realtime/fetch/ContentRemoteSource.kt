/*
 * Exposes each content section under the "Content" root as a Flow from BaseRemoteSource, with one
 * child segment per getter. Every getter keeps the default rules value, so the listener stays
 * registered and each server change emits a new version-filtered result until the collector
 * cancels. Each call returns a new cold flow, and every collection adds its own listener. Most
 * sections are read as maps keyed by the node's child keys; levels must be array-shaped, and other
 * is a single nullable object.
 */
package app.realtime.fetch

import app.repository.ContentRepository
import com.pridevex.android.data.model.content.AvatarsListSnapshot
import com.pridevex.android.data.model.content.ClassSnapshot
import com.pridevex.android.data.model.content.EditorialSnapshot
import com.pridevex.android.data.model.content.ExerciseCategorySnapshot
import com.pridevex.android.data.model.content.ExerciseSnapshot
import com.pridevex.android.data.model.content.FaqSnapshot
import com.pridevex.android.data.model.content.HabitSnapshot
import com.pridevex.android.data.model.content.HomeScreenListSnapshot
import com.pridevex.android.data.model.content.LevelSnapshot
import com.pridevex.android.data.model.content.OtherSnapshot
import com.pridevex.android.data.model.content.PaywallSnapshot
import kotlinx.coroutines.flow.Flow

class ContentRemoteSource : BaseRemoteSource("Content"), ContentRepository {

    override fun getExerciseCategories(): Flow<Map<String, ExerciseCategorySnapshot>> =
            observeMap(ExerciseCategorySnapshot::class.java, arrayOf("exerciseCategory"))

    /**
     * observeList yields an empty list unless the levels node reads back as an array.
     */
    override fun getLevels(): Flow<List<LevelSnapshot>> =
            observeList(LevelSnapshot::class.java, arrayOf("levels"))

    override fun getAvatarsLists(): Flow<Map<String, AvatarsListSnapshot>> =
            observeMap(AvatarsListSnapshot::class.java, arrayOf("avatarsList"))

    override fun getExercises(): Flow<Map<String, ExerciseSnapshot>> =
            observeMap(ExerciseSnapshot::class.java, arrayOf("exercise"))

    override fun getFaqs(): Flow<Map<String, FaqSnapshot>> =
            observeMap(FaqSnapshot::class.java, arrayOf("faq"))

    /**
     * Emits null when the other node is missing.
     */
    override fun getOther(): Flow<OtherSnapshot?> =
            observeValue(OtherSnapshot::class.java, arrayOf("other"))

    override fun getHabitLists(): Flow<Map<String, HabitSnapshot>> =
            observeMap(HabitSnapshot::class.java, arrayOf("habitLists"))

    override fun getPaywalls(): Flow<Map<String, PaywallSnapshot>> =
            observeMap(PaywallSnapshot::class.java, arrayOf("paywall"))

    override fun getEditorials(): Flow<Map<String, EditorialSnapshot>> =
            observeMap(EditorialSnapshot::class.java, arrayOf("homeEditorial"))

    override fun getHomeScreenLists(): Flow<Map<String, HomeScreenListSnapshot>> =
            observeMap(HomeScreenListSnapshot::class.java, arrayOf("homeScreenList"))

    override fun getClasses(): Flow<Map<String, ClassSnapshot>> =
            observeMap(ClassSnapshot::class.java, arrayOf("classes"))
}
