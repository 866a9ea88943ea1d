/*
 * Holds a RelatedOutfitItem, a Modifier and a change mask. When invoked with a composer, it calls
 * OutfitComposablesKt.RelatedOutfitCard with them.
 */
package app.delivery.ui3;

import app.outfit.RelatedOutfitItem;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class RatingSecondaryContent implements Function2 {
    public final RelatedOutfitItem rating;
    public final Modifier modifier;
    public final int flags;

    public RatingSecondaryContent(RelatedOutfitItem relatedOutfitItem, Modifier modifier, int i) {
        this.rating = relatedOutfitItem;
        this.modifier = modifier;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object composer, Object i) {
        ((Integer) i).getClass();
        // Unlike RatingContent, this class keeps the caller's mask and ORs in 1; for example, 4
        // becomes 5 before conversion.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        OutfitComposablesKt.RelatedOutfitCard(this.rating, this.modifier, (Composer) composer, changedFlags);
        return Unit.INSTANCE;
    }
}
