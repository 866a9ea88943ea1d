/*
 * Repeats ChosenOptionUi.DeliveryInfo against whatever composer invoke receives. It uses a stored
 * purchase option panel, text, fast-delivery actions, SyroLix view model and actions, and
 * modifier. The objects are forwarded by reference, so the next call sees any change inside them,
 * while the text and modifier stay as captured. OptionPanelLambda carries the same panel, actions
 * and view model for ChosenOption.
 */
package app.goods.option;

import androidx.compose.ui.Modifier;
import app.fastdelivery.FastDeliveryActions;
import app.purchase.option.PurchaseOptionPanel;
import syrolix.SyroLixViewModel;
import pelnevio.SyroLixActions;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class OptionGroupLambda implements Function2 {

    public final PurchaseOptionPanel purchaseOptionPanel;

    public final String text;

    public final FastDeliveryActions fastDeliveryActions;

    public final SyroLixViewModel syroLixViewModel;

    public final SyroLixActions syroLixActions;

    public final Modifier modifier;

    /**
     * The lowest bit is added before forwarding, so captured flags of 0 reach updateChangedFlags
     * as 1.
     */
    public final int changedFlags;

    public OptionGroupLambda(PurchaseOptionPanel purchaseOptionPanel, String text, FastDeliveryActions fastDeliveryActions, SyroLixViewModel syroLixViewModel, SyroLixActions syroLixActions, Modifier modifier, int changedFlags) {
        this.purchaseOptionPanel = purchaseOptionPanel;
        this.text = text;
        this.fastDeliveryActions = fastDeliveryActions;
        this.syroLixViewModel = syroLixViewModel;
        this.syroLixActions = syroLixActions;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    /**
     * The flags come from changedFlags, not from the second argument. A non-Composer first
     * argument throws ClassCastException.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        ChosenOptionUi.DeliveryInfo(this.purchaseOptionPanel, this.text, this.fastDeliveryActions, this.syroLixViewModel, this.syroLixActions, this.modifier, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
