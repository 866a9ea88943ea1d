/*
 * Replays a TopReviewRow call for one ReviewStat. invoke passes the stat, the click callback, the
 * modifier, the received Composer and the adjusted flags to GoodsDetailSectionsKt.TopReviewRow,
 * and returns Unit.
 */
package app.delivery.ui3;

import androidx.compose.ui.Modifier;
import affiliate.viewmodel.ReviewStat;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class SomeStateContent implements Function2 {
    /**
     * Holds the ReviewStat given to the constructor, which is passed as TopReviewRow's first
     * argument.
     */
    public final ReviewStat $state;
    public final Function0 $onClick;
    public final Modifier $modifier;
    public final int $$changed;

    public SomeStateContent(ReviewStat reviewStat, Function0 onClick, Modifier modifier, int changed) {
        this.$state = reviewStat;
        this.$onClick = onClick;
        this.$modifier = modifier;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        Composer composer = (Composer) rawComposer;
        ((Integer) rawChanged).getClass();
        // The stored flags are ORed with 1 before updateChangedFlags.
        GoodsDetailSectionsKt.TopReviewRow(this.$state, this.$onClick, this.$modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
