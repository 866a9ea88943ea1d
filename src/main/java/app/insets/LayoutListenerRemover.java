/*
 * Invoking it unregisters the captured LayoutVisibilityListener from the captured
 * ViewTreeObserver, undoing an earlier registration of that same listener on that observer.
 */
package app.insets;

import android.view.ViewTreeObserver;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LayoutListenerRemover implements Function0<Unit> {
    public final ViewTreeObserver observer;
    public final LayoutVisibilityListener listener;

    public LayoutListenerRemover(ViewTreeObserver observer, LayoutVisibilityListener listener) {
        this.observer = observer;
        this.listener = listener;
    }

    @Override
    public final Unit invoke() {
        this.observer.removeOnGlobalLayoutListener(listener);
        return Unit.INSTANCE;
    }
}
