/*
 * Turns the generated binding's inflate reference into the inflater ViewBindingFragment expects.
 */
package com.pridevex.android.presentation.settings

import android.view.LayoutInflater
import com.pridevex.android.databinding.FragmentFaqBinding

object FaqInflater : (LayoutInflater) -> FragmentFaqBinding by FragmentFaqBinding::inflate
