/*
 * Pairs c_2's interceptor-caching continuation with an arity. The arity-only constructor passes a
 * null completion, so such instances print as lambdas through Reflection rather than through the
 * inherited toString.
 */
package vj

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection

internal abstract class i_2(
    arity: Int,
    completion: Continuation<Any?>?
) : c_2(completion), FunctionBase<Any?> {
    constructor(arity: Int) : this(arity, null)

    override val arity: Int = arity

    override fun toString(): String =
        if (completion == null)
            Reflection.renderLambdaToString(this)
        else
            super.toString()
}
