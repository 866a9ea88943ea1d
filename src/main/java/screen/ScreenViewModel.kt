/*
 * Base view model whose effect channel forwards every call to the screen context's producer.
 */
package screen

import androidx.lifecycle.ViewModel
import app.channel2.BufferedChannel
import app.effect3.Effect2
import app.effect3.EffectChannel
import kotlin.coroutines.CoroutineContext

/**
 * The screen context is both the view model's scope and a closeable, so clearing the view model
 * closes it. That checks for unconsumed effects and cancels its coroutines.
 */
abstract class ScreenViewModel(val screenContext: ScreenContext) : ViewModel(viewModelScope = screenContext, screenContext), EffectChannel {

    override fun effects() = screenContext.effectProducer.effects()

    override fun checkUnconsumed() {
        screenContext.checkUnconsumed()
    }

    override suspend fun <A, T> processEffect(context: CoroutineContext, effect: A) where A : Effect2, A : BufferedChannel<T> =
        screenContext.effectProducer.processEffect(context, effect)

    override fun emit(effect: Effect2) {
        screenContext.emit(effect)
    }

    class ScreenViewModelImpl(screenContext: ScreenContext) : ScreenViewModel(screenContext)
}
