/*
 * Kotlin no-argument callback that detaches the captured offset listener from the app bar in the
 * fragment's pager layout binding, then returns Unit.
 */
package app.home.ui;

import app.ui.binding.PagerLayoutBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AppBarListenerRemover implements Function0 {
    public final HomeFragment fragment;
    public final AppBarOffsetListener listener;

    public AppBarListenerRemover(HomeFragment fragment, AppBarOffsetListener listener) {
        this.fragment = fragment;
        this.listener = listener;
    }

    @Override
    public final Object invoke() {
        PagerLayoutBinding binding = (PagerLayoutBinding) fragment.binding;
        // With a null binding there is no app bar to detach from, so the call is skipped.
        if (binding != null) {
            binding.appBar.removeOnOffsetChangedListener(this.listener);
        }
        return Unit.INSTANCE;
    }
}
