/*
 * Repeats OutfitCard for a stored outfit card contract and modifier whenever it is given a
 * composer, passing updateChangedFlags(1) and a final 0 on every call.
 */
package banner;

import androidx.compose.ui.Modifier;
import app.outfit.OutfitCardContract;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class IconLambda implements Function2 {

    public final OutfitCardContract outfitCardContract;

    public final Modifier modifier;

    public IconLambda(OutfitCardContract outfitCardContract, Modifier modifier, int changed) {
        this.outfitCardContract = outfitCardContract;
        this.modifier = modifier;
    }

    /**
     * The composer argument must be a Composer, or the cast throws ClassCastException.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        OutfitScreensKt.OutfitCard(this.outfitCardContract, this.modifier, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(1), 0);
        return Unit.INSTANCE;
    }
}
