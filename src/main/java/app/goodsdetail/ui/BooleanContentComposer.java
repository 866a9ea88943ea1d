/*
 * Function2 that, when invoked, calls GoodsDetailComponentsKt.customCheckBox with the captured
 * checked flag, the captured modifier and the Composer it receives, then returns Unit.
 */
package app.goodsdetail.ui;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class BooleanContentComposer implements Function2 {
    public final boolean checked;
    public final Modifier modifier;

    public BooleanContentComposer(boolean z, Modifier modifier, int i) {
        this.checked = z;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The flags are built from the constant 1 on every call, and no captured changed value
        // feeds into them.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        GoodsDetailComponentsKt.customCheckBox(this.checked, this.modifier, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
