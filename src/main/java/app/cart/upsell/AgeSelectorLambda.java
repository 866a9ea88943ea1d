/*
 * Calls RankingGoodsKt.AgeFilter with the age, callback, padding and modifier captured at
 * construction each time it is invoked with a Composer and an Integer, so the call can be repeated
 * without the caller's locals.
 */
package app.cart.upsell;

import com.meltatec.feature.commerce.domain.dto.RankingGoodsFilters;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class AgeSelectorLambda implements Function2 {
    public final RankingGoodsFilters.Age age;
    public final Function1 onAgeSelected;
    public final androidx.compose.foundation.layout.PaddingValues padding;
    public final Modifier modifier;
    public final int changed;

    public AgeSelectorLambda(RankingGoodsFilters.Age age, Function1 onAgeSelected, androidx.compose.foundation.layout.PaddingValues padding, Modifier modifier, int changed) {
        this.age = age;
        this.onAgeSelected = onAgeSelected;
        this.padding = padding;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Arguments go in constructor order. OR-ing 1 into the stored changed sets bit 0 before
        // updateChangedFlags, so a stored 4 goes in as 5 and a stored 5 stays 5.
        RankingGoodsKt.AgeFilter(this.age, this.onAgeSelected, this.padding, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
