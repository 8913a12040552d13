/*
 * Keeps a connectivity flag for an image loader and passes system memory trims to its strong and
 * weak memory caches and its bitmap pool. The loader is held weakly, and any callback that finds
 * it collected calls shutdown. Shutdown unregisters the component callbacks and stops the network
 * observer, and does this once. Construction uses a ConnectivityMonitor when it is enabled, a
 * ConnectivityManager exists and ACCESS_NETWORK_STATE is granted; otherwise it uses the result of
 * NetworkObserver.invoke.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.image

import android.Manifest
import android.content.ComponentCallbacks2
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.util.Log
import app.network2.ConnectivityMonitor
import androidx.core.content.ContextCompat
import coil.RealImageLoader
import coil.network.NetworkObserver
import coil.util.log
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean

/** Tracks network connectivity for a [RealImageLoader] and forwards system memory events to its caches. */
internal class NetworkAndMemoryObserver(
    imageLoader: RealImageLoader,
    private val context: Context,
    networkObserverEnabled: Boolean
) : ComponentCallbacks2, NetworkObserver.Listener {

    /**
     * Held weakly so that this observer, which is registered with the context, does not keep the
     * loader alive; a cleared reference triggers shutdown.
     */
    private val imageLoader = WeakReference(imageLoader)
    private val networkObserver: NetworkObserver

    /**
     * Volatile so that writes from connectivity callbacks are visible to other threads.
     */
    @Volatile private var isOnline = false
    /**
     * Makes shutdown idempotent: only the first call unregisters anything.
     */
    private val isShutdown = AtomicBoolean(false)

    init {
        val logger = imageLoader.logger
        networkObserver = if (!networkObserverEnabled) {
            // Show no log if network observers are explicitly disabled by the caller.
            NetworkObserver.invoke(context, false, this, null)
        } else {
            val connectivityManager = ContextCompat.getSystemService(context, ConnectivityManager::class.java)
            if (connectivityManager != null &&
                ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_NETWORK_STATE) == PackageManager.PERMISSION_GRANTED) {
                // Any exception from creating the monitor is logged and falls back to the default
                // observer, so construction does not fail.
                try {
                    ConnectivityMonitor(connectivityManager, this)
                } catch (e: Exception) {
                    if (logger != null) {
                        logger.log(TAG, RuntimeException("Failed to register network observer.", e))
                    }
                    NetworkObserver.invoke(context, false, this, null)
                }
            } else {
                if (logger != null && logger.level <= Log.WARN) {
                    logger.log(TAG, Log.WARN, "Unable to register network observer.", null)
                }
                NetworkObserver.invoke(context, false, this, null)
            }
        }
        // Seeds the flag with the observer's current state; later changes arrive through
        // onConnectivityChange.
        isOnline = networkObserver.isOnline

        context.registerComponentCallbacks(this)
    }

    override fun onConnectivityChange(isOnline: Boolean) {
        val imageLoader = imageLoader.get()
        if (imageLoader != null) {
            this.isOnline = isOnline
            val logger = imageLoader.logger
            if (logger != null && logger.level <= Log.INFO) {
                logger.log(TAG, Log.INFO, if (isOnline) "ONLINE" else "OFFLINE", null)
            }
        } else {
            shutdown()
        }
    }

    fun shutdown() {
        if (isShutdown.getAndSet(true)) return
        context.unregisterComponentCallbacks(this)
        networkObserver.shutdown()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        // A configuration change is used only as a chance to detect a collected loader.
        if (imageLoader.get() == null) {
            shutdown()
        }
    }

    override fun onLowMemory() {
        // Treated as the most severe trim level.
        onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_COMPLETE)
    }

    override fun onTrimMemory(level: Int) {
        val imageLoader = imageLoader.get()
        if (imageLoader != null) {
            imageLoader.memoryCache.strongMemoryCache.trimMemory(level)
            imageLoader.memoryCache.weakMemoryCache.trimMemory(level)
            imageLoader.bitmapPool.trimMemory(level)
        } else {
            shutdown()
        }
    }

    companion object {
        private const val TAG = "NetworkObserver"
    }
}
