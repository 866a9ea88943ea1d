/*
 * Restart lambda that calls GoodsReportForm again with the captured params, callbacks and modifier
 * inside the Composer that is passed in. The second argument must be a non-null Integer, and the
 * changed flags sent on are always updateChangedFlags(1), not the caller's value.
 */
package app.layout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;
import app.params.GoodsReportParams;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ComposeLayoutBinder implements Function2 {
    public final GoodsReportParams params;
    public final Function0 onClose;
    public final Function1 onSelect;
    public final Function0 onSubmit;
    public final Modifier modifier;

    public ComposeLayoutBinder(GoodsReportParams params, Function0 onClose, Function1 onSelect, Function0 onSubmit, Modifier modifier, int i) {
        this.params = params;
        this.onClose = onClose;
        this.onSelect = onSelect;
        this.onSubmit = onSubmit;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        // The arguments follow constructor order, and onClose and onSubmit are both Function0, so
        // swapping them at a call site compiles but rewires close and submit.
        GoodsReportFormKt.GoodsReportForm(this.params, this.onClose, this.onSelect, this.onSubmit, this.modifier, composer, flags);
        return Unit.INSTANCE;
    }
}
