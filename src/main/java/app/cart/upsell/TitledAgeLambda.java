/*
 * Binds a title, a description, the current age filter, an age-selection callback and a modifier
 * to RankingGoodsKt.AgeFilterSection, so that section can be drawn again with only a Composer.
 */
package app.cart.upsell;

import com.meltatec.feature.commerce.domain.dto.RankingGoodsFilters;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class TitledAgeLambda implements Function2 {
    public final String title;
    public final String description;
    public final RankingGoodsFilters.Age age;
    public final Function1 onAgeSelected;
    public final Modifier modifier;

    public TitledAgeLambda(String title, String description, RankingGoodsFilters.Age age, Function1 onAgeSelected, Modifier modifier, int i) {
        this.title = title;
        this.description = description;
        this.age = age;
        this.onAgeSelected = onAgeSelected;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // title and description are both String, so their order here must match AgeFilterSection's
        // parameters. The flag value is the constant 1 whatever changedArg holds.
        RankingGoodsKt.AgeFilterSection(this.title, this.description, this.age, this.onAgeSelected, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
