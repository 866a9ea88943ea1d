/*
 * Holds a RelatedOutfitItem and a Modifier. When invoked with a composer, it calls
 * OutfitComposablesKt.OutfitContent with them.
 */
package app.delivery.ui3;

import app.outfit.RelatedOutfitItem;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class RatingContent implements Function2 {
    public final RelatedOutfitItem rating;
    public final Modifier modifier;

    public RatingContent(RelatedOutfitItem relatedOutfitItem, Modifier modifier, int i) {
        this.rating = relatedOutfitItem;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composer, Object i) {
        ((Integer) i).getClass();
        // The constructor's int is discarded, so the flags are always updateChangedFlags(1). The
        // rating field holds the RelatedOutfitItem.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        OutfitComposablesKt.OutfitContent(this.rating, this.modifier, (Composer) composer, changedFlags);
        return Unit.INSTANCE;
    }
}
