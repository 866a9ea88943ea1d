/*
 * Runs one effect against a lazily created channel: invoke forces the lazy value, casts it to
 * EffectChannel, hands it with the effect to the handler scope, and returns that channel.
 */
package app.effect3;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class EffectInvoker implements Function0
{

    public final Function1 effect;
    public final EffectHandlerScope effectHandler;
    public final Lazy lazyState;

    public EffectInvoker(Lazy lazyState, Function1 effect, EffectHandlerScope effectHandler)
    {
        this.lazyState = lazyState;
        this.effectHandler = effectHandler;
        this.effect = effect;
    }

    @Override
    public final Object invoke()
    {
        EffectChannel state = (EffectChannel) lazyState.getValue();
        effectHandler.handleEffect(state, effect);
        return state;
    }

}
