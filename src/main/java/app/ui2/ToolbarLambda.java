package app.ui2;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Replays moreButton with the captured modifier, title, spacing and click handler.
 */
public final class ToolbarLambda implements Function2 {
    public final String title;
    public final Modifier modifier;
    public final w1.b_2.l_2 spacing;
    public final Function0 onMoreClick;
    public final int changed;
    public final int changed2;

    public ToolbarLambda(Modifier modifier, String title, w1.b_2.l_2 spacing, Function0 onMoreClick, int changed, int changed2) {
        this.modifier = modifier;
        this.title = title;
        this.spacing = spacing;
        this.onMoreClick = onMoreClick;
        this.changed = changed;
        this.changed2 = changed2;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        o2.j_2 composer = (o2.j_2) composerArg;
        ((Number) changedArg).intValue();
        // Low bit set on the first flag word; changed2 passes unchanged and changedArg is ignored.
        int updatedChanged = o2.m2_2.a(this.changed | 1);
        ActionButtons.moreButton(this.modifier, this.title, this.spacing, this.onMoreClick, composer, updatedChanged, this.changed2);
        return Unit.INSTANCE;
    }
}
