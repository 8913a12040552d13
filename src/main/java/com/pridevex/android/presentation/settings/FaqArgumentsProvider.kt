/*
 * Hands the fragment's arguments to navigation-args parsing, throwing when they are null rather
 * than substituting an empty bundle.
 */
package com.pridevex.android.presentation.settings

import android.os.Bundle
import androidx.fragment.app.Fragment

class FaqArgumentsProvider(private val fragment: Fragment) : () -> Bundle {
    override fun invoke(): Bundle = fragment.arguments ?: throw IllegalStateException(
        "Fragment $fragment has null arguments"
    )
}
