/*
 * Each call creates a new StreamLifecycleObserver for the controller and adds it to the owner's
 * lifecycle. It then returns an AiContentLambda built from the owner, that observer and the
 * controller.
 */
package app.live.ui

import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.LifecycleOwner

class LifecycleObserverEffect(
    val owner: LifecycleOwner,
    val controller: StreamController,
) : Function1<DisposableEffectScope, AiContentLambda> {
    override fun invoke(effectScope: DisposableEffectScope): AiContentLambda {
        val observer = StreamLifecycleObserver(controller)
        owner.lifecycle.addObserver(observer)
        return AiContentLambda(
            owner,
            observer,
            controller
        )
    }
}
