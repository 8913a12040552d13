/*
 * Declares two kinds of extra entry, add-more and locked, each carrying a content-visibility flag
 * and an identifier.
 */
package com.pridevex.android.presentation.main.model

sealed class ExtraItem(
    open val showContent: Boolean,
    open val identifier: String
) {

    data class AddMore(
        override val showContent: Boolean,
        override val identifier: String
    ) : ExtraItem(showContent, identifier)

    data class Locked(
        override val showContent: Boolean,
        override val identifier: String,
    ) : ExtraItem(showContent, identifier)
}
