// Stand-in for play-services-measurement internals (not served): the values of its JS-like
// interpreter (value, undefined, double, array, callable), the scope that evaluates them and the
// argument-count checks.
package com.google.android.gms.internal.measurement

interface zzap {
    fun u(): Boolean
}

object zzan : zzap {
    override fun u(): Boolean = false
}

class zzah(val value: Double) : zzap {
    override fun u(): Boolean = value != 0.0 && !value.isNaN()
}

abstract class zzai : zzap {
    abstract fun c(scope: zzg, args: List<zzap?>): zzap
    override fun u(): Boolean = true
}

class zzae : zzap {
    private val elements = sortedMapOf<Int, zzap>()
    fun j(): Iterator<Int> = elements.keys.toList().iterator()
    fun p(index: Int): Boolean = elements.containsKey(index)
    fun n(index: Int): zzap = elements[index] ?: zzan
    fun o(index: Int, value: zzap) { elements[index] = value }
    fun k(): Int = if (elements.isEmpty()) 0 else elements.lastKey() + 1
    override fun u(): Boolean = true
}

open class zzg {
    open fun C(value: zzap): zzap = value
}

object zzh {
    @JvmStatic
    fun zzh(name: String, count: Int, args: List<*>) {
        require(args.size >= count) { "$name operation requires at least $count parameters found ${args.size}" }
    }
    @JvmStatic
    fun zzj(name: String, count: Int, args: List<*>) {
        require(args.size <= count) { "$name operation requires at most $count parameters found ${args.size}" }
    }
}
