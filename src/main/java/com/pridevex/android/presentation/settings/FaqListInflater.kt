/*
 * Turns the generated binding's inflate reference into the inflater ViewBindingFragment expects.
 */
package com.pridevex.android.presentation.settings

import android.view.LayoutInflater
import com.pridevex.android.databinding.FragmentFaqListBinding

object FaqListInflater : (LayoutInflater) -> FragmentFaqListBinding by FragmentFaqListBinding::inflate
