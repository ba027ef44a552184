/*
 * Builds a coroutine dispatcher for the main looper, backed by an asynchronous Handler when one
 * can be created. createHandler chooses how to build the Handler from the async flag and the SDK
 * level.
 */
package app.dispatch

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher

object MainDispatcherHolder {
    /**
     * runCatching turns any failure while building the handler into a null dispatcher, so loading
     * the object does not throw.
     */
    @JvmField
    val mainDispatcher: HandlerDispatcher? =
        runCatching { createHandler(Looper.getMainLooper(), true).asCoroutineDispatcher() }.getOrNull()

    // Async handlers are public API from P on; older releases only have the hidden constructor.
    @JvmStatic
    fun createHandler(looper: Looper, async: Boolean): Handler =
        when {
            !async -> Handler(looper)
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> {
                Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java).invoke(null, looper) as Handler
            }
            else -> try {
                // This is the hidden (Looper, Callback, Boolean) constructor. If it is missing, a
                // plain synchronous Handler is returned instead.
                Handler::class.java.getDeclaredConstructor(Looper::class.java, Handler.Callback::class.java, Boolean::class.java)
                    .newInstance(looper, null, true)
            } catch (e: NoSuchMethodException) {
                Handler(looper)
            }
        }

    @Volatile private var choreographer: Choreographer? = null
}
