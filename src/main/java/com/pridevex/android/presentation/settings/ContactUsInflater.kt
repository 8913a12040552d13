/*
 * Adapts the generated binding's inflate reference to the function type ViewBindingFragment takes.
 */
package com.pridevex.android.presentation.settings

import android.view.LayoutInflater
import com.pridevex.android.databinding.FragmentContactUsBinding

object ContactUsInflater : (LayoutInflater) -> FragmentContactUsBinding by FragmentContactUsBinding::inflate
