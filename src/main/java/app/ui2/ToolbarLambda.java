/*
 * Repeats ActionButtons.moreButton when invoked with a Composer, then returns Unit. It passes the
 * stored modifier, title, spacing arrangement and more-click callback.
 */
package app.ui2;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ToolbarLambda implements Function2 {
    public final String title;
    public final Modifier modifier;
    /**
     * Arrangement, passed to moreButton as its third argument.
     */
    public final Arrangement.HorizontalOrVertical spacing;
    public final Function0 onMoreClick;
    public final int changed;
    public final int changed2;

    public ToolbarLambda(Modifier modifier, String title, Arrangement.HorizontalOrVertical spacing, Function0 onMoreClick, int changed, int changed2) {
        this.modifier = modifier;
        this.title = title;
        this.spacing = spacing;
        this.onMoreClick = onMoreClick;
        this.changed = changed;
        this.changed2 = changed2;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // The first mask gets bit 1 and goes through updateChangedFlags, so 4 becomes 5. changed2
        // is passed as stored.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        ActionButtons.moreButton(this.modifier, this.title, this.spacing, this.onMoreClick, composer, updatedChanged, this.changed2);
        return Unit.INSTANCE;
    }
}
