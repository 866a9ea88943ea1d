/*
 * Completes a CallbackToFutureAdapter future in one of two ways, chosen by kind. With kind 0 the
 * completer is stored in the given AtomicReference, so whoever reads that reference completes the
 * future later. Any other kind waits for the provider's CameraX shutdown future, then starts
 * CameraX initialization and forwards its success or failure to the completer. In both cases the
 * returned string is the future's debug tag.
 */
package app.camera

import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.camera.core.CameraX
import androidx.camera.core.impl.utils.futures.FutureChain
import androidx.camera.core.impl.utils.futures.Futures
import java.util.concurrent.atomic.AtomicReference
import androidx.camera.lifecycle.LifecycleCameraProviderImpl
import androidx.camera.core.impl.utils.futures.AsyncFunction
import androidx.camera.core.impl.utils.futures.FutureCallback

/** Future resolver for either a surface request ([kind] 0) or camera initialization. */
class CameraInitCompleter(
    val kind: Int,
    val first: Any,
    val second: Any,
) : androidx.concurrent.futures.CallbackToFutureAdapter.Resolver {
    override fun b(completer: androidx.concurrent.futures.CallbackToFutureAdapter.Completer): Any {
        return when (kind) {
            0 -> {
                val ref = first as AtomicReference<Any?>
                val surfaceName = second as String
                // Until some holder of this reference sets the completer, the future stays
                // pending.
                ref.set(completer)
                "$surfaceName-Surface"
            }
            else -> {
                val provider = first as LifecycleCameraProviderImpl
                val cameraX = second as CameraX
                // Reading provider.cameraXShutdownFuture and chaining on it both happen under provider.lock.
                synchronized(provider.lock) {
                    // Chaining on the shutdown future makes initialization start only after the
                    // previous shutdown finishes.
                    val future = FutureChain.from(provider.cameraXShutdownFuture)
                    val factory = AsyncFunction<Void?, Void> { cameraX.initializeFuture }
                    // If shutdown fails, transformAsync never calls initializeFuture, and the
                    // chain fails with that exception.
                    val transformFuture = Futures.transformAsync(future, factory, androidx.camera.core.impl.utils.executor.CameraXExecutors.directExecutor())
                    // With the direct executor, the completer is set on whichever thread completes
                    // the chain.
                    Futures.addCallback(transformFuture, object : FutureCallback<Void?> {
                        override fun onSuccess(result: Void?) { completer.set(null) }
                        override fun onFailure(t: Throwable) { completer.setException(t) }
                    }, androidx.camera.core.impl.utils.executor.CameraXExecutors.directExecutor())
                }
                "ProcessCameraProvider-initializeCameraX"
            }
        }
    }
}
