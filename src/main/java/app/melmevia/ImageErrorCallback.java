/*
 * A no-argument callback that reports AdDisplayStep.ImageError to the one-argument event handler
 * given at construction, then returns Unit.
 */
package app.melmevia;

import ads.AdDisplayStep;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ImageErrorCallback implements Function0 {
    public final Function1 onEvent;

    public ImageErrorCallback(Function1 onEvent) {
        this.onEvent = onEvent;
    }

    @Override
    public final Object invoke() {
        this.onEvent.invoke(AdDisplayStep.ImageError);
        return Unit.INSTANCE;
    }
}
