package app.ui3;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition lambda that redraws SortingFragment content.
 */
public final class ListenerCallbackD implements Function2 {
    public final SortingFragment owner;

    public ListenerCallbackD(SortingFragment fragment, int changed) {
        this.owner = fragment;
    }

    @Override
    public final Object invoke(Object composerObj, Object flags) {
        o2.j_2 composer = (o2.j_2) composerObj;
        // The changed value passed to the constructor is discarded. A constant is used.
        int changed = o2.m2_2.a(9);
        this.owner.Content(changed, composer);
        return Unit.INSTANCE;
    }
}
