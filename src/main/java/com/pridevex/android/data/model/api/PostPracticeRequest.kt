/*
 * Wraps a list of practice items as the single data field of a request.
 */
package com.pridevex.android.data.model.api

data class PostPracticeRequest(val data: List<PostPracticeRequestItem>)
