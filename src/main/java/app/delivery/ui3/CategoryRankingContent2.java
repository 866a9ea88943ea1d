/*
 * Bundles the arguments of one CategoryRankingRow call and replays that call each time it is
 * invoked with a Composer. The constructor captures the ranking, the selection flag, the click
 * callback, the modifier and the change flags. invoke forwards all of them to
 * GoodsDetailSectionsKt.CategoryRankingRow and returns Unit, as the Function2 contract requires.
 * No state is kept beyond the final fields.
 */
package app.delivery.ui3;

import com.meltatec.feature.ably.domain.dto.goods.GoodsDetail;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class CategoryRankingContent2 implements Function2 {
    public final GoodsDetail.CategoryRanking $categoryRanking;
    public final boolean $selected;
    public final Function0 $onClick;
    public final Modifier $modifier;
    public final int $$changed;

    public CategoryRankingContent2(GoodsDetail.CategoryRanking categoryRanking, boolean selected, Function0 onClick, Modifier modifier, int changed) {
        this.$categoryRanking = categoryRanking;
        this.$selected = selected;
        this.$onClick = onClick;
        this.$modifier = modifier;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        // Both arguments are cast. A first argument that is not a Composer, or a second that is
        // null or not an Integer, throws here or on the next line, and the Integer value is then
        // discarded.
        Composer composer = (Composer) rawComposer;
        ((Integer) rawChanged).getClass();
        // ORing 1 into the stored flags sets their lowest bit before updateChangedFlags adjusts
        // them.
        GoodsDetailSectionsKt.CategoryRankingRow(this.$categoryRanking, this.$selected, this.$onClick, this.$modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
