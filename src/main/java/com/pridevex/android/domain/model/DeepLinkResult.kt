package com.pridevex.android.domain.model

/** What a deep link to an exercise or class resolved to. */
sealed class DeepLinkResult {
    object Blocked : DeepLinkResult()
    object NotFound : DeepLinkResult()
    data class Practice(val identifier: String, val darkTheme: Boolean) : DeepLinkResult()
}
