/*
 * Drives the profile UI state across screens: a HIDE, VISIBLE or AVATAR mode chosen from
 * navigation, level and progress mapped from the stored profile, and the avatar image to show. The
 * avatar comes from combining the stored profile flow with the avatar picked on the selection
 * screen. The combined flow runs only while load() collects it, and its lambda writes the image
 * source into avatarUrlState, which is observed as avatarUrlFlow.
 */
package app.avatar

import android.app.Application
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.realtime.fetch.ContentRemoteSource
import app.realtime.fetch.UserStore
import app.usecase.ProfileUpdateUseCase
import app.usecase.ProfileUseCase
import androidx.navigation.NavDestination
import kotlinx.coroutines.Dispatchers
import androidx.navigation.fragment.FragmentNavigator
import com.pridevex.android.domain.model.profile.ProfileData
import com.pridevex.android.presentation.profile.model.FromContentAvatarItem
import com.pridevex.android.presentation.profile.model.FromFirebaseAvatarItem
import com.pridevex.android.presentation.profile.model.FromUserAvatarItem
import com.pridevex.android.presentation.profile.model.ProfileInfo
import com.pridevex.android.presentation.profile.model.ProfileState
import com.pridevex.android.presentation.profile.model.ProfileState.AVATAR
import com.pridevex.android.presentation.profile.model.ProfileState.HIDE
import com.pridevex.android.presentation.profile.model.ProfileState.VISIBLE
import com.pridevex.android.presentation.profile.model.SelectAvatarItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ProfileViewModel(app: Application) : AndroidViewModel(app) {

  // State restored when returning to Home or Discover
  @JvmField var previousState: ProfileState? = null

  private val avatarStoreLazy by lazy { ProfileUseCase(UserStore(), ContentRemoteSource()) }
  private val settingsStoreLazy by lazy { ProfileUpdateUseCase(UserStore(), ContentRemoteSource()) }

  @JvmField val profileState = MutableStateFlow(HIDE)
  val profileStateFlow = profileState.asLiveData(Dispatchers.IO)

  val selectedAvatar = MutableStateFlow<SelectAvatarItem?>(null)

  /**
   * Obtained once at construction, which creates avatarStoreLazy; the same flow feeds both
   * profileInfo and loadTrigger.
   */
  private val profileData = avatarStoreLazy.get()

  /**
   * A null profile falls back to level 1 with no progress, giving ProfileInfo(1, 0, 0).
   */
  val profileInfo: LiveData<ProfileInfo> = profileData.asLiveData(Dispatchers.IO).map { ProfileInfo(it?.currentLevel ?: 1, it?.totalProgress ?: 0, it?.progress ?: 0) }

  /**
   * Typed Any? because it carries a Uri, an image URL or a bitmap, depending on where the avatar
   * comes from.
   */
  private val avatarUrlState = MutableStateFlow<Any?>(null)
  val avatarUrlFlow = avatarUrlState.asLiveData()

  // Publishes the avatar to show: the selected one, else the one stored in the profile
  val loadTrigger = combine(profileData, selectedAvatar) { userFire: ProfileData?, avatar: SelectAvatarItem? ->
    if (avatar == null) {
      userFire?.apply {
        avatarReference?.apply {
          // Resolve the download URL of the stored avatar
          val downloadUrl = getDownloadUrl()
          // The URL arrives later, so the selection is checked again to keep an avatar the user
          // picked while the request was pending.
          downloadUrl.addOnSuccessListener { uri -> if (selectedAvatar.value == null) avatarUrlState.update { uri } }
        }
      }
      // A stored avatarUrl is published at once. When a storage reference also exists, its
      // download URL may replace this value once it succeeds.
      userFire?.apply {
        avatarUrl?.apply {
          avatarUrlState.update { this }
          return@combine Unit
        }
      }
      // The emitted value is not used by load(); only the updates to avatarUrlState matter.
      null
    } else {
      when (avatar) {
        is FromFirebaseAvatarItem -> avatarUrlState.update { avatar.uri }
        is FromContentAvatarItem -> avatarUrlState.update { avatar.imageUrl }
        is FromUserAvatarItem -> avatarUrlState.update { avatar.bitmap }
        else -> Unit
      }
      Unit
    }
  }

  fun createAvatarIfNecessary(imageUrl: String?, avatarId: String) {
    viewModelScope.launch {
      if (imageUrl != null) {
        settingsStoreLazy.updateProfile(imageUrl, avatarId)
      }
      else {
        settingsStoreLazy.createAvatar(avatarId)
      }
    }
  }

  fun load() {
    // collect() without an action only drives the combine lambda until viewModelScope is
    // cancelled, and each call starts another collector.
    viewModelScope.launch { loadTrigger.collect() }
  }

  /**
   * Update profile state depending on current screen.
   */
  fun updateProfileState(screenName: NavDestination?) {

    // Ignore MainFragment
    val current = (screenName as? FragmentNavigator.Destination)?.className
    if (current?.contains("MainFragment") == true) return

    when {
      // Changing to Avatar
      current?.contains("SelectAvatarFragment") == true -> profileState.value = AVATAR
        // Returning to Home or Discover
      current?.contains("HomeFragment") == true || current?.contains("DiscoverFragment") == true -> {
        // In this class previousState is only written here, so after the first return it keeps the
        // state restored then, which is VISIBLE when it started null.
        profileState.value = previousState ?: VISIBLE
        previousState = profileState.value
      }
      else -> profileState.value = HIDE
    }
  }

}
