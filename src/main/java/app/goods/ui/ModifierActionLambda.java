/*
 * Replays ReportWrongGoodsSection.ReportWrongGoodsButton with a stored modifier and cancel
 * callback each time it is invoked with a Composer.
 */
package app.goods.ui;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class ModifierActionLambda implements Function2 {
    public final Function0<Unit> $onCancel;
    public final Modifier $modifier;

    /**
     * changed comes first and is not stored; only modifier and onCancel are kept, and invoke
     * passes the modifier before the callback.
     */
    public ModifierActionLambda(int changed, Modifier modifier, Function0<Unit> onCancel) {
        this.$onCancel = onCancel;
        this.$modifier = modifier;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        // This callee takes the composer and then the flags last. Flags
        // come from the constant 1.
        ReportWrongGoodsSection.ReportWrongGoodsButton(this.$modifier, this.$onCancel, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
