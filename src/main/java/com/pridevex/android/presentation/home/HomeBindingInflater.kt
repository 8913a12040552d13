/*
 * Supplies the home screen's view binding by inflating the generated layout binding from the given
 * layout inflater.
 */
package com.pridevex.android.presentation.home

import android.view.LayoutInflater
import com.pridevex.android.databinding.FragmentHomeBinding

internal object HomeBindingInflater : (LayoutInflater) -> FragmentHomeBinding {
    override fun invoke(layoutInflater: LayoutInflater): FragmentHomeBinding {
        return FragmentHomeBinding.inflate(layoutInflater)
    }
}
