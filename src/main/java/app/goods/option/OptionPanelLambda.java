/*
 * Repeats ChosenOptionUi.ChosenOption against the composer passed to invoke. It uses a stored
 * purchase panel, fast-delivery actions, SyroLix view model and actions, an expanded flag, a click
 * callback, a visibility callback and a modifier. It shares the panel, actions and view model with
 * OptionGroupLambda, which passes them to DeliveryInfo instead. Both callbacks are only forwarded,
 * and calling them is left to ChosenOption.
 */
package app.goods.option;

import androidx.compose.ui.Modifier;
import app.fastdelivery.FastDeliveryActions;
import app.purchase.option.PurchaseOptionPanel;
import syrolix.SyroLixViewModel;
import pelnevio.SyroLixActions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class OptionPanelLambda implements Function2 {

    public final PurchaseOptionPanel purchaseOptionPanel;

    public final FastDeliveryActions fastDeliveryActions;

    public final SyroLixViewModel syroLixViewModel;

    public final SyroLixActions syroLixActions;

    /**
     * This value is fixed at construction and is not reread.
     */
    public final boolean expanded;

    public final Function0 onClick;

    /**
     * This has the same callback type that DismissLambda wraps, and DismissLambda calls it with
     * false.
     */
    public final Function1 onVisibleChange;

    public final Modifier modifier;

    /**
     * Example: captured flags of 16 reach updateChangedFlags as 17.
     */
    public final int changedFlags;

    public OptionPanelLambda(PurchaseOptionPanel purchaseOptionPanel, FastDeliveryActions fastDeliveryActions, SyroLixViewModel syroLixViewModel, SyroLixActions syroLixActions, boolean expanded, Function0 onClick, Function1 onVisibleChange, Modifier modifier, int changedFlags) {
        this.purchaseOptionPanel = purchaseOptionPanel;
        this.fastDeliveryActions = fastDeliveryActions;
        this.syroLixViewModel = syroLixViewModel;
        this.syroLixActions = syroLixActions;
        this.expanded = expanded;
        this.onClick = onClick;
        this.onVisibleChange = onVisibleChange;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    /**
     * A first argument that is not a Composer throws ClassCastException. The flags come from
     * changedFlags.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        ChosenOptionUi.ChosenOption(this.purchaseOptionPanel, this.fastDeliveryActions, this.syroLixViewModel, this.syroLixActions, this.expanded, this.onClick, this.onVisibleChange, this.modifier, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
