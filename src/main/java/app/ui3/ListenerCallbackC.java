package app.ui3;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition lambda for ViewModelScreen that calls renderContent.
 */
public final class ListenerCallbackC implements Function2 {
    public final ViewModelScreen owner;

    public ListenerCallbackC(ViewModelScreen screen, int changed) {
        this.owner = screen;
    }

    @Override
    public final Object invoke(Object composerObj, Object flags) {
        o2.j_2 composer = (o2.j_2) composerObj;
        // The changed value from the constructor is ignored in favour of a constant.
        int changed = o2.m2_2.a(1);
        this.owner.renderContent(changed, composer);
        return Unit.INSTANCE;
    }
}
