/*
 * Starts or stops the weakly held Animatable each time the owner's lifecycle reaches RESUMED:
 * start only when visible is true, stop when it is false or null. repeatOnLifecycle reruns the
 * toggle on every return to RESUMED and keeps run() suspended until the lifecycle is destroyed.
 */
package app.deeplink2

import android.graphics.drawable.Animatable
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlin.jvm.internal.Ref

class AnimatableLifecycleCoroutine(
    private val owner: LifecycleOwner,
    private val visible: Boolean?,
    private val drawableRef: Ref.ObjectRef<java.lang.ref.WeakReference<Animatable>>
) {
    suspend fun run() {
        val lifecycle = owner.lifecycle
        lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            AnimatableToggleCoroutine(
                visible = visible,
                drawableRef = drawableRef
            ).run()
        }
    }

    class AnimatableToggleCoroutine(
        private val visible: Boolean?,
        private val drawableRef: Ref.ObjectRef<java.lang.ref.WeakReference<Animatable>>
    ) {
        fun run() {
            val shouldAnimate = visible == true
            // The element is read on each run, so an Animatable stored later by the load callback
            // is used on the next resume. A null element or a cleared referent does nothing.
            val drawable = drawableRef.element
            if (shouldAnimate) {
                drawable?.get()?.start()
            } else {
                drawable?.get()?.stop()
            }
        }
    }
}
