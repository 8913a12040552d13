/*
 * Backs an avatar picker screen. It loads avatar data from a use case, builds a grid of tiles (two
 * local-source tiles, content avatars, the current avatar and padding empties) and publishes the
 * list, the selected tile and a pending flag through LiveData. Pictures from a URI, a file or a
 * bitmap all pass through setPhoto, which stores the bitmap and rebuilds the list.
 * updateAvatarList reads the shared state in photo, photoUri and selectedAvatarData, so content
 * tiles appear only after load has delivered data. updateSelectedAvatar uploads either the picked
 * photo or the selected content avatar's URL, then fires a one-shot event.
 */
package app.avatar

import android.app.Application
import android.graphics.Bitmap
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.logging.LoggerProvider
import analytics.logEvent
import app.realtime.fetch.ContentRemoteSource
import app.realtime.fetch.UserStore
import app.usecase.SelectAvatarUseCase
import com.pridevex.android.R
import com.pridevex.android.domain.model.profile.SelectAvatarData
import com.pridevex.android.domain.model.profile.SelectedAvatarData
import com.pridevex.android.presentation.common.model.disposable
import com.pridevex.android.presentation.profile.model.EmptyAvatarItem
import com.pridevex.android.presentation.profile.model.FromContentAvatarItem
import com.pridevex.android.presentation.profile.model.FromFirebaseAvatarItem
import com.pridevex.android.presentation.profile.model.FromUserAvatarItem
import com.pridevex.android.presentation.profile.model.LocalSelectionAvatarItem
import com.pridevex.android.presentation.profile.model.SelectAvatarItem
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.launch

class SelectAvatarViewModel(app: Application) : AndroidViewModel(app) {

    /**
     * Becomes the image URI of the current-avatar tile when the loaded selection is a UserAvatar.
     */
    var photoUri: Uri = Uri.EMPTY
    /**
     * A non-null photo is a user-picked picture. It wins over every other choice in
     * updateAvatarList and updateSelectedAvatar, and load clears it.
     */
    var photo: Bitmap? = null

    /**
     * Replaced on each emission from load. While null, no content tiles and no current-avatar tile
     * are built.
     */
    private var selectedAvatarData: SelectAvatarData? = null

    private val useCase by lazy {
        SelectAvatarUseCase(
            UserStore(),
            ContentRemoteSource()
        )
    }
    val items by lazy { MutableLiveData<List<SelectAvatarItem>>() }
    val selectionPending by lazy { MutableLiveData<Boolean>() }
    val updatedEvent by lazy { MutableLiveData<com.pridevex.android.presentation.common.model.DisposableValue<Boolean>>() }
    val selectedItem by lazy { MutableLiveData<SelectAvatarItem>() }

    init {
        // Posted rather than set, so observers get false asynchronously before any list is built.
        selectionPending.postValue(false)
    }

    @JvmName("scalePhoto") fun setPhoto(bitmap: Bitmap) {

        // Scale wide images down to a width of 1024 px
        var bitmap2 = bitmap
        val width = bitmap2.width
        val height = bitmap2.height
        val maxWidth = 1024
        if (width > maxWidth) {
            // Example: a 2048x1536 bitmap gives 1024 / 2048 * 1536 = 768. Bitmaps 1024 px wide or
            // narrower are kept unchanged.
            val newHeight = (maxWidth.toFloat() / width * height).toInt()
            bitmap2 = Bitmap.createScaledBitmap(bitmap2, maxWidth, newHeight, false)
            val bitmapToByteArrayOS = ByteArrayOutputStream()
            bitmap2.compress(Bitmap.CompressFormat.PNG, 90, bitmapToByteArrayOS)
        }
        photo = bitmap2
        updateAvatarList()
    }

    fun updatePhotoUri(uri: Uri) {
        // Nothing changes if the stream cannot be opened or the decode returns null.
        getApplication<Application>().contentResolver.openInputStream(uri)?.use { android.graphics.BitmapFactory.decodeStream(it) }?.let { setPhoto(it) }
    }

    fun compressImage(file: java.io.File) {
        // If the file cannot be decoded, decodeFile returns null and photo is left as it was.
        android.graphics.BitmapFactory.decodeFile(file.absolutePath)?.let { setPhoto(it) }
    }

    fun load() {
        // Collects for as long as viewModelScope lives. Each emission drops any picked photo and
        // rebuilds the list from the new data.
        viewModelScope.launch {
            useCase.get().collect {
                selectedAvatarData = it
                photo = null
                updateAvatarList()
            }
        }
    }

    /**
     * avatarIdentifier marks which tile is selected. When it is null, the current avatar counts as
     * selected unless a photo was picked.
     */
    fun updateAvatarList(avatarIdentifier: String? = null) {

        val tmpItems = mutableListOf<SelectAvatarItem>()

        // Local
        tmpItems.add(
            0,
            LocalSelectionAvatarItem(
                SelectAvatarItem.ID_TAKE_PHOTO,
                R.drawable.ic_camera,
                R.string.take_photo,
                R.color.slate100
            )
        )
        tmpItems.add(
            1,
            LocalSelectionAvatarItem(
                SelectAvatarItem.ID_PICK_PHOTO,
                R.drawable.ic_gallery,
                R.string.from_gallery,
                R.color.white
            )
        )

        // Stays true unless the current-avatar tile ends up selected; it is then published as
        // selectionPending.
        var isAvailable = true

        // Content
        selectedAvatarData?.available?.map {
            // If building one content tile throws, the error is logged and only that tile is
            // skipped.
            val selected = try {
                FromContentAvatarItem(
                    it.identifier,
                    it.url,
                    it.name,
                    it.identifier == avatarIdentifier
                )
            } catch (e: Exception) {
                LoggerProvider.logger.logError(e)
                null
            }
            selected?.let { item -> tmpItems.add(item) }
        }

        // Firebase content
        selectedAvatarData?.selected?.run {
            // The tile is selected only when no identifier was given or the identifier equals its
            // fixed id, and no photo is picked.
            val selected: SelectAvatarItem = when (this) {
                is SelectedAvatarData.UserAvatar -> FromFirebaseAvatarItem(
                    photoUri,
                    (avatarIdentifier == null || avatarIdentifier == SelectAvatarItem.ID_FROM_FIREBASE)
                            && photo == null
                )
                is SelectedAvatarData.ContentAvatar -> FromContentAvatarItem(
                    SelectAvatarItem.ID_CONTENT_SELECTED,
                    url,
                    "",
                    (avatarIdentifier == null || avatarIdentifier == SelectAvatarItem.ID_CONTENT_SELECTED)
                            && photo == null
                )
            }
            isAvailable = !selected.isSelected
            // Placed at index 2, right after the two local tiles and ahead of the content tiles.
            tmpItems.add(2, selected)
        }

        // Fill with EmptyAvatarItems
        (0 until (3 - tmpItems.size % 3) % 3).map {
            // The range end is fixed before the loop starts, so this adds enough items to complete
            // the last row. For example, 4 items gain 2 empties and end at 6.
            tmpItems.add(
                EmptyAvatarItem(
                    SelectAvatarItem.ID_EMPTY + it,
                    if (it % 2 == 0) R.color.slate100 else R.color.white
                )
            )
        }

        // Update live data
        items.value = tmpItems
        selectionPending.value = isAvailable
        val bitmap = photo
        if (bitmap != null) {
            selectedItem.value = FromUserAvatarItem(bitmap, true)
        } else {
            // Uses the first flagged tile, or null if none is flagged.
            selectedItem.value = tmpItems.firstOrNull { item: SelectAvatarItem -> item.isSelected }

        }

    }


    fun updateSelectedAvatar() {
        viewModelScope.launch {

            // Reads the most recently published list, so updateAvatarList must have run first.
            val selectedItem = items.value?.firstOrNull { item: SelectAvatarItem -> item.isSelected }
            // The picked photo takes precedence. Its logged name is whichever tile is flagged,
            // which may be null.
            if (photo != null) {
                useCase.uploadAvatar(photo!!)
                logEvent("Selected Custom Profile", mapOf("name" to selectedItem?.identifier))
            } else if (selectedItem != null && selectedItem is FromContentAvatarItem) {
                useCase.uploadAvatar(selectedItem.imageUrl)
                logEvent("Selected Avatar", mapOf("name" to selectedItem.name))
            }
            // Emitted after either branch, and also when nothing was uploaded.
            updatedEvent.value = disposable(true)
        }

    }

}
