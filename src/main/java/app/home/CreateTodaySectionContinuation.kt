/*
 * Holds the suspended state of HomeViewModel.createTodaySection (two saved values, the resume
 * result and the label), and on resume calls createTodaySection again with null and this object.
 */
package app.home

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class CreateTodaySectionContinuation(
    private val viewModel: HomeViewModel,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    var savedFirst: Any? = null
    var savedSecond: Any? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(param: Any?): Any? {
        this.result = param
        // Sign bit marks the state machine as being resumed
        this.label = this.label or Int.MIN_VALUE
        return viewModel.createTodaySection(null, this)
    }
}
