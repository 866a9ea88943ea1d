package app.ui3;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition lambda for ShareSheetFragment content.
 */
public final class ListenerCallbackB implements Function2 {
    public final ShareSheetFragment owner;

    public ListenerCallbackB(ShareSheetFragment fragment, int changed) {
        this.owner = fragment;
    }

    @Override
    public final Object invoke(Object composerObj, Object flags) {
        o2.j_2 composer = (o2.j_2) composerObj;
        // The stored changed value is unused. A constant is passed on every call.
        int changed = o2.m2_2.a(9);
        this.owner.Content(changed, composer);
        return Unit.INSTANCE;
    }
}
