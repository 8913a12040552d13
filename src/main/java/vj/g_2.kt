/*
 * Fixes a continuation's context to EmptyCoroutineContext. The init block throws
 * IllegalArgumentException when a non-null completion carries any other context, while a null
 * completion is accepted.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package vj

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.jvm.internal.BaseContinuationImpl

internal abstract class g_2(completion: Continuation<Any?>?) :
    BaseContinuationImpl(completion) {
    override val context: CoroutineContext
        get() = EmptyCoroutineContext

    init {
        if (completion != null) {
            require(completion.context === EmptyCoroutineContext) {
                "Coroutines with restricted suspension must have EmptyCoroutineContext"
            }
        }
    }
}
