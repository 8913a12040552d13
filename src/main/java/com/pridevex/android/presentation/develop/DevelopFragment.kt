/*
 * Connects the development screen to four LiveData sources and one click handler. Each source gets
 * its own DevelopObserver, built from this fragment and an index from 0 to 3. The subscription
 * button's clicks go to a ClickDispatcher built from this fragment.
 */
package com.pridevex.android.presentation.develop

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.pridevex.android.databinding.FragmentDevelopBinding
import app.deeplink.ContentViewModel
import app.develop.DebugViewModel
import app.develop.DevelopObserver
import app.inappmessage.ui.ClickDispatcher
import com.pridevex.android.presentation.common.view.ViewBindingFragment

/**
 * The development screen which displays options and plain text details for testing
 * features of the app.
 */
class DevelopFragment : ViewBindingFragment<FragmentDevelopBinding>(FragmentDevelopBinding::inflate) {

    /**
     * Activity-scoped, so this instance is shared with the host activity and outlives the
     * fragment's view.
     */
    val developViewModel: ContentViewModel by activityViewModels()
    /**
     * Fragment-scoped, so it lives only as long as this fragment.
     */
    val debugViewModel: DebugViewModel by viewModels()

    companion object {
        const val DEFAULT_INDEX = 0
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tying observers to viewLifecycleOwner stops them when the view is destroyed, so a
        // recreated view does not stack duplicate observers.
        debugViewModel.debugLiveData.observe(viewLifecycleOwner, DevelopObserver(this, DEFAULT_INDEX))
        developViewModel.firebaseUserLiveData.observe(viewLifecycleOwner,
            DevelopObserver(this, 1)
        )
        developViewModel.subscriptionLiveData.observe(viewLifecycleOwner,
            DevelopObserver(this, 2)
        )
        developViewModel.userData.observe(viewLifecycleOwner,
            DevelopObserver(this, 3)
        )

        binding.subscriptionButton.setOnClickListener(ClickDispatcher(this))
    }
}
