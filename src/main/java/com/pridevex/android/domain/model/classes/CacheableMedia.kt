/*
 * Mutable pair holding a file URL string and a cached-file string.
 */
package com.pridevex.android.domain.model.classes

data class CacheableMedia(
    var fileUrl: String,
    var cachedFile: String
)
