/*
 * Re-issues GoodsSelectKt.GoodsSelectCheckbox inside a stored ColumnScope, with stored checked,
 * animate and toggle values, each time it is invoked with a Composer.
 */
package app.goods.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.foundation.layout.ColumnScope;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class FlagLambda implements Function2 {
    /**
     * The ColumnScope receiver the checkbox is placed in; it goes to the callee as the first
     * argument.
     */
    public final ColumnScope $state;
    public final int $changed;
    public final boolean $animate;
    public final boolean $checked;
    public final Function0<Unit> $onToggle;

    /**
     * checked comes before animate and both are boolean, so swapping them at a call site compiles
     * but hands the callee the wrong values.
     */
    public FlagLambda(ColumnScope state, boolean checked, boolean animate, Function0<Unit> onToggle, int changed) {
        this.$state = state;
        this.$checked = checked;
        this.$animate = animate;
        this.$onToggle = onToggle;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        // The caller's $changed is forwarded with bit 0 set, so 4 becomes 5 before
        // updateChangedFlags.
        GoodsSelectKt.GoodsSelectCheckbox(
            this.$state,
            this.$checked,
            this.$animate,
            this.$onToggle,
            composer,
            RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
        return Unit.INSTANCE;
    }
}
