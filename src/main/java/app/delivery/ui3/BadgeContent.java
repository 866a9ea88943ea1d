/*
 * Holds an OutfitStates value and a Modifier, and when invoked with a composer it calls
 * OutfitComposablesKt.RelatedOutfitsContent with them.
 */
package app.delivery.ui3;

import app.outfit.OutfitStates;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class BadgeContent implements Function2 {
    public final OutfitStates badge;
    public final Modifier modifier;

    public BadgeContent(OutfitStates outfitStates, Modifier modifier, int i) {
        this.badge = outfitStates;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composer, Object i) {
        ((Integer) i).getClass();
        // The constructor's int is not stored, so the flags passed are always
        // updateChangedFlags(1), whatever the caller gave.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        OutfitComposablesKt.RelatedOutfitsContent(this.badge, this.modifier, (Composer) composer, changedFlags);
        return Unit.INSTANCE;
    }
}
