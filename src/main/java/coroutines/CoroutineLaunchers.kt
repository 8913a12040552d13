package coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch as kLaunch

// Thin wrappers over kotlinx launch, in the shapes the callers use.
fun launch(scope: CoroutineScope, block: suspend CoroutineScope.() -> Unit): Job = scope.launchInScope(block)

fun launchInScope(scope: CoroutineScope, block: suspend CoroutineScope.() -> Unit): Job = scope.launchInScope(block)

fun launchCoroutine(scope: CoroutineScope, block: suspend CoroutineScope.() -> Unit): Job = scope.launchInScope(block)

fun launchUndispatched(scope: CoroutineScope, block: suspend CoroutineScope.() -> Unit): Job =
    scope.kLaunch(start = CoroutineStart.UNDISPATCHED, block = block)

@JvmName("launchInScopeExt")
fun CoroutineScope.launchInScope(block: suspend CoroutineScope.() -> Unit): Job = kLaunch(block = block)

fun CoroutineScope.launchUi(block: suspend CoroutineScope.() -> Unit): Job = kLaunch(Dispatchers.Main, block = block)

fun CoroutineScope.launchIo(block: suspend CoroutineScope.() -> Unit): Job = kLaunch(Dispatchers.IO, block = block)
