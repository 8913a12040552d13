package app.extensions

// Suspend-adapted reference to the Triple constructor.
val TupleFactory4: suspend (Any?, Any?, Any?) -> Triple<Any?, Any?, Any?> = ::Triple
