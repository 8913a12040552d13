package app.coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch as kLaunch

// Kotlinx launch in the shapes the callers use (Java calls CoroutineLaunchersKt.launch(scope, block)).
fun launch(scope: CoroutineScope, block: suspend CoroutineScope.() -> Unit): Job = scope.kLaunch(block = block)

fun launchInScope(scope: CoroutineScope, block: suspend CoroutineScope.() -> Unit): Job = scope.kLaunch(block = block)

@JvmName("launchExt")
fun CoroutineScope.launch(block: suspend CoroutineScope.() -> Unit): Job = kLaunch(block = block)

fun CoroutineScope.launchCoroutine(block: suspend CoroutineScope.() -> Unit): Job = kLaunch(block = block)

fun CoroutineScope.launchTask(block: suspend CoroutineScope.() -> Unit): Job = kLaunch(block = block)

@JvmName("launchInScopeExt")
fun CoroutineScope.launchInScope(block: suspend CoroutineScope.() -> Unit): Job = kLaunch(block = block)

fun CoroutineScope.launchUi(block: suspend CoroutineScope.() -> Unit): Job = kLaunch(Dispatchers.Main, block = block)

fun CoroutineScope.launchIo(block: suspend CoroutineScope.() -> Unit): Job = kLaunch(Dispatchers.IO, block = block)
