package app.coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch as kLaunch

// Thin wrappers over kotlinx launch, in the shapes the callers use (Java calls CoroutineLaunchersKt.launch(scope, block)).
fun launch(scope: CoroutineScope, block: suspend CoroutineScope.() -> Unit): Job = scope.launchCoroutine(block)

fun launchJob(scope: CoroutineScope, block: suspend CoroutineScope.() -> Unit): Job = scope.launchCoroutine(block)

@JvmName("launchExt")
fun CoroutineScope.launch(block: suspend CoroutineScope.() -> Unit): Job = launchCoroutine(block)

fun CoroutineScope.launchCoroutine(block: suspend CoroutineScope.() -> Unit): Job = kLaunch(block = block)

fun CoroutineScope.launchTask(block: suspend CoroutineScope.() -> Unit): Job = launchCoroutine(block)

fun CoroutineScope.launchWith(block: suspend CoroutineScope.() -> Unit): Job = launchCoroutine(block)
