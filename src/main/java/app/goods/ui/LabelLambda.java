/*
 * Replays StoryComponents.StorySheetHeader with a stored label, text style, close callback and
 * select-all callback each time it is invoked with a Composer.
 */
package app.goods.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import androidx.compose.ui.text.TextStyle;

public final class LabelLambda implements Function2 {
    public final String $label;
    public final Function0<Unit> $onClose;
    public final Function0<Unit> $onSelectAll;
    public final TextStyle $typography;

    /**
     * onClose comes before onSelectAll and both are Function0, so swapping them at a call site
     * compiles but swaps what the callee receives; changed is not stored.
     */
    public LabelLambda(String label, TextStyle typography, Function0<Unit> onClose, Function0<Unit> onSelectAll, int changed) {
        this.$label = label;
        this.$typography = typography;
        this.$onClose = onClose;
        this.$onSelectAll = onSelectAll;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        // Flags are derived from the constant 1 alone.
        StoryComponents.StorySheetHeader(
            this.$label,
            this.$typography,
            this.$onClose,
            this.$onSelectAll,
            composer,
            RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
