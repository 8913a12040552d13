/*
 * Adds a fixed arity to g_2's empty-context continuation; toString renders it as a lambda through
 * Reflection when it has no completion.
 */
package vj

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection

internal abstract class h_2(
    arity: Int,
    completion: Continuation<Any?>?
) : g_2(completion), FunctionBase<Any?> {
    override val arity: Int = arity

    override fun toString(): String =
        if (completion == null)
            Reflection.renderLambdaToString(this)
        else
            super.toString()
}
