package story.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import o2.j_2;
import o2.m2_2;

public final class ComposableHolder implements Function2 {
    public final androidx.compose.ui.d_2 modifier;

    public ComposableHolder(androidx.compose.ui.d_2 modifier, int flags) {
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        j_2 composer=(j_2)p0;
        ((Integer)p1).intValue();
        // Always 1, since only the modifier is kept from the constructor.
        int changed=m2_2.a(1);
        StoryViewerHeaderKt.MarketHomeEntry(modifier,composer,changed);
        return Unit.INSTANCE;
    }
}
