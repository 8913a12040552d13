/*
 * Shows a three-column grid of avatars and lets the user choose one from the gallery, the camera
 * or the built-in tiles. The screen's own view model holds the items, the photo and the selection.
 * Each selection change is copied into the activity-scoped ProfileViewModel and turns the apply
 * button on or off, and onDestroyView clears that shared value. onCreate gives the view model any
 * Uri the activity model already holds before it launches load. The screen closes itself once the
 * view model reports a successful update, and screen views and camera taps are logged to three
 * analytics sinks.
 */
package com.pridevex.android.presentation.profile

import com.amplitude.api.Amplitude
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import app.premium.AppContextHolder
import avatar.AvatarAdapter
import app.avatar.ProfileViewModel
import app.avatar.SelectAvatarViewModel
import com.appsflyer.AppsFlyerLib
import com.pridevex.android.databinding.FragmentSelectAvatarBinding
import com.pridevex.android.presentation.common.view.ViewBindingFragment
import com.pridevex.android.presentation.profile.model.SelectAvatarItem
import extensions.observeDisposable
import kotlinx.coroutines.launch
import app.logging.LoggerProvider
import util.findNavControllerOrNull
import java.io.File

class SelectAvatarFragment : ViewBindingFragment<FragmentSelectAvatarBinding>(FragmentSelectAvatarBinding::inflate) {

    private val viewModel by viewModels<SelectAvatarViewModel>()
    internal val activityViewModel by activityViewModels<ProfileViewModel>()

    override fun initViews() {
        // Commits the current selection; initListeners enables this button only while selectedItem
        // is non-null.
        binding.applyTextView.setOnClickListener { viewModel.updateSelectedAvatar() }

        with(binding.avatarsRecyclerView) {
            // Turn off change animations for item updates
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            layoutManager = GridLayoutManager(activity, 3)
            adapter = AvatarAdapter { item ->
                when (item.identifier) {
                    SelectAvatarItem.ID_PICK_PHOTO -> {
                        // Gallery path: the picker opens only after the permission callback
                        // reports a grant, and a denial does nothing.
                        permissionLauncher.launch("android.permission.READ_EXTERNAL_STORAGE")
                    }
                    SelectAvatarItem.ID_TAKE_PHOTO -> {
                        // takePhotoLauncher's callback rebuilds this same fixed path, so the
                        // camera writes to the file that compressImage later reads, and each
                        // capture overwrites the previous one.
                        val file = createTempImageFile()
                        // The authority must match a FileProvider declared for the app, otherwise
                        // getUriForFile throws.
                        val uri = FileProvider.getUriForFile(requireContext(), "com.pridevex.android.fileProvider", file)
                        takePhotoLauncher.launch(uri)
                        Amplitude.getInstance().logEvent("Tapped Camera", null)
                        AppContextHolder.context?.let {
                            AppsFlyerLib.getInstance().logEvent(it, "Tapped Camera", emptyMap())
                        }
                        LoggerProvider.logger.log("LOG_EVENT", "Tapped Camera")
                    }
                    else -> viewModel.run {
                        // A built-in tile clears any picked photo before the list is rebuilt
                        // around the chosen identifier.
                        photo = null
                        updateAvatarList(item.identifier)
                    }
                }
            }
        }

        binding.cancelTextView.setOnClickListener { findNavControllerOrNull()?.navigateUp() }
    }

    override fun initListeners() {
        with (viewModel) {
            items.observe(viewLifecycleOwner, app.avatar.SelectAvatarObserver(this@SelectAvatarFragment, 0))

            // Only a true value navigates back; false or null leaves the screen open.
            updatedEvent.observeDisposable(viewLifecycleOwner) { updated ->
                if (updated == true) findNavControllerOrNull()?.navigateUp()
            }

            selectedItem.observe(viewLifecycleOwner) { item ->
                binding.applyTextView.isEnabled = item != null
                // Copies the choice into the activity-scoped model so other screens that share it
                // see the pending avatar.
                activityViewModel.selectedAvatar.value = item
            }

            selectionPending.observe(viewLifecycleOwner, app.avatar.SelectAvatarObserver(this@SelectAvatarFragment, 2))
        }
    }

    private val adapter
        get() = binding.avatarsRecyclerView.adapter as AvatarAdapter

    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) pickImageLauncher.launch("image/*")
        }

    private val pickImageLauncher =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            if (uri != null) viewModel.updatePhotoUri(uri)
        }

    private val takePhotoLauncher =
        registerForActivityResult(ActivityResultContracts.TakePicture()) { success ->
            if (success) viewModel.compressImage(createTempImageFile())
        }

    private fun createTempImageFile(): File =
        File(requireContext().applicationContext.filesDir?.absolutePath, "tempProfileImage.png")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.apply {
            // Only a Uri is copied; any other value, including null, leaves photoUri unchanged.
            when (val value = activityViewModel.avatarUrlFlow.value) {
                is Uri -> photoUri = value
            }
            // Runs in the view model's scope, so the load is tied to the view model rather than to
            // this fragment's view.
            viewModelScope.launch { load() }
        }
    }

    override fun onDestroyView() {
        // Cleared before super so the shared model does not keep a selection from a view that no
        // longer exists.
        activityViewModel.selectedAvatar.value = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Amplitude.getInstance().logEvent("Viewed Avatar", null)
        AppContextHolder.context?.let {
            AppsFlyerLib.getInstance().logEvent(it, "Viewed Avatar", emptyMap())
        }
        LoggerProvider.logger.log("LOG_EVENT", "Viewed Avatar")
    }
}
