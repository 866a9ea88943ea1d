/*
 * Computes a boolean on each call from two sources: the visibility state's current flag and
 * whether the wrapped controller's scroll state has reached its end.
 */
package app.goods2;

import kotlin.jvm.functions.Function0;

import app.factory.NestedScrollWrapper;

public final class ButtonEnabledCheck implements Function0 {

    public final VisibilityState visibilityState;

    public final NestedScrollWrapper nestedScrollWrapper;

    public ButtonEnabledCheck(VisibilityState visibilityState, NestedScrollWrapper nestedScrollWrapper) {
        this.visibilityState = visibilityState;
        this.nestedScrollWrapper = nestedScrollWrapper;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // True only while visible and not at the end, so a visible list scrolled to its end gives
        // false.
        return Boolean.valueOf(((Boolean) this.visibilityState.visible.getValue()).booleanValue() && !this.nestedScrollWrapper.controller.scrollState.isAtEnd());
    }
}
