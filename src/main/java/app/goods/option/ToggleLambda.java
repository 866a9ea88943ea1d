/*
 * Each invoke passes the five captured values and the received Composer to
 * ChosenOptionRow.ProductInlineSelectedOption and returns Unit; no field is reassigned between
 * runs.
 */
package app.goods.option;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.purchase.option.PurchaseOptionPanel;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Function2 that re-runs ProductInlineSelectedOption with the captured panel, checked state, the toggle and
 * delete callbacks, and the modifier.
 */
public final class ToggleLambda implements Function2 {

    public final PurchaseOptionPanel panel;

    public final boolean checked;

    /**
     * toggleCallback and deleteCallback are both Function0, so a swap compiles; the order here
     * matches the call.
     */
    public final Function0 toggleCallback;

    public final Function0 deleteCallback;

    public final Modifier modifier;

    public ToggleLambda(PurchaseOptionPanel panel, boolean checked, Function0 toggleCallback, Function0 deleteCallback, Modifier modifier, int i) {
        this.panel = panel;
        this.checked = checked;
        this.toggleCallback = toggleCallback;
        this.deleteCallback = deleteCallback;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerValue, Object changedValue) {
        Composer composer = (Composer) composerValue;
        ((Integer) changedValue).intValue();
        // No changed word is stored: updateChangedFlags always gets the constant 1.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        PurchaseOptionPanel panel = this.panel;
        // A literal 0 follows the flags as the final argument.
        ChosenOptionRow.ProductInlineSelectedOption(panel, this.checked, this.toggleCallback, this.deleteCallback, this.modifier, composer, changedFlags, 0);
        return Unit.INSTANCE;
    }
}
