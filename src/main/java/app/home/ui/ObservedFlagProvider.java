/*
 * Looks up the fragment's app bar behavior on each call and returns the current value of its
 * visibility state as a Boolean, so the result reflects the moment of the call.
 */
package app.home.ui;

import kotlin.jvm.functions.Function0;

public final class ObservedFlagProvider implements Function0 {
    public final HomeFragment fragment;

    public ObservedFlagProvider(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        HomeAppBarBehavior behavior = fragment.getAppBarBehavior();
        boolean visible = ((Boolean) behavior.visibilityState.getValue()).booleanValue();
        return visible;
    }
}
