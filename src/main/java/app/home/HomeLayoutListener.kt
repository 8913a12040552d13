package app.home

import android.view.View
import com.pridevex.android.databinding.FragmentHomeBinding
import com.pridevex.android.presentation.home.HomeFragment

/**
 * Keeps the measured header height (never below the minimum), so a recreated view opens with the
 * collapsing toolbar at the same size.
 */
class HomeLayoutListener(private val fragment: HomeFragment, private val binding: FragmentHomeBinding) :
    View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        val height = maxOf(bottom - top, fragment.headerMinHeight)
        if (fragment.headerHeight == height) return
        fragment.headerHeight = height
        binding.homeCollapsingToolbarLayout.minimumHeight = fragment.headerMinHeight
    }
}
