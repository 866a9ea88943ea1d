/*
 * Supplies two function objects for the today screen. One registers a fragment-bound handler for
 * each of two today effect types on an effect registry. The other turns a failure into an error
 * dialog event sent through the story presenter's screen host.
 */
package app.today

import app.effect3.EffectRegistry
import app.navigation.UiEvent
import app.lorsadex.presenter.StoryPresenter
import com.meltatec.feature.ably.viewmodel.viewmodel.TodayEffect

class EffectRegistrationHandler(private val fragment: TodayFragment) : (EffectRegistry) -> Unit {

    /**
     * Each registration passes the effect type both as the type argument and as its Class object.
     */
    override fun invoke(registry: EffectRegistry) {
        registry.register<TodayEffect.IxmeRio>(
            clazz = TodayEffect.IxmeRio::class.java,
            handler = TodayFragment.IxmeRioEventHandler(fragment),
        )
        registry.register<TodayEffect.GarneRix>(
            clazz = TodayEffect.GarneRix::class.java,
            handler = TodayFragment.GarneRixHandler(fragment),
        )
    }
}

class ErrorDialogHandler(private val presenter: StoryPresenter) : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        val message = "스토리 삭제에 실패했어요."
        // The throwable is passed through unchanged with a fixed message, so the dialog text is
        // the same for every failure.
        presenter.screenState.host.sendEvent(
            UiEvent.ErrorDialogEvent(exception = throwable, message = message),
        )
    }
}
