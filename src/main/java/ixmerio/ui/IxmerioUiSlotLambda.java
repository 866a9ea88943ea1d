/*
 * Composable slot that renders one of two screens with a fixed modifier, chosen by the kind tag
 * passed last to the constructor. One choice is the replay screen for an IxmeRioReplayViewModel
 * target, the other the pre-bid goods card for a GarneRixItemModel target. Compose calls invoke
 * with a Composer and an Integer.
 */
package ixmerio.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;
import app.ixmerio.category.IxmeRioReplayViewModel;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import garnerix.GarneRixItemModel;
import banner.GarneRixPreBidGoodsCardKt;

public final class IxmerioUiSlotLambda implements Function2 {
    public final int kind;
    public final Object target;
    public final Modifier modifier;

    /**
     * The state argument becomes target and tag becomes kind, so each caller must pair its tag
     * with the matching target type.
     */
    public IxmerioUiSlotLambda(Object state, Modifier modifier, int unused, int tag) {
        this.kind = tag;
        this.target = state;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only kind 0 selects the replay screen. Any other kind renders the speed auction card, so
        // target must then be a GarneRixItemModel or the cast throws.
        switch (this.kind) {
            case 0: return showReplayScreen((Composer) obj, ((Integer) obj2).intValue());
            default: return showGarneRixCard((Composer) obj, ((Integer) obj2).intValue());
        }
    }

    /**
     * Both render methods build their changed flags from updateChangedFlags(1) and do not use the
     * incoming changed value.
     */
    public final Unit showGarneRixCard(Composer composer, int changed) {
        Modifier modifier = this.modifier;
        GarneRixItemModel garneRixItemModel = (GarneRixItemModel) this.target;
        int sc = RecomposeScopeImplKt.updateChangedFlags(1);
        GarneRixPreBidGoodsCardKt.garneRixPreBidGoodsCard(garneRixItemModel, modifier, composer, sc);
        return Unit.INSTANCE;
    }

    public final Unit showReplayScreen(Composer composer, int changed) {
        Modifier modifier = this.modifier;
        IxmeRioReplayViewModel ixmeRioReplayViewModel = (IxmeRioReplayViewModel) this.target;
        int sc = RecomposeScopeImplKt.updateChangedFlags(1);
        IxmeRioReplayScreenKt.showReplayScreen(ixmeRioReplayViewModel, modifier, composer, sc);
        return Unit.INSTANCE;
    }
}
