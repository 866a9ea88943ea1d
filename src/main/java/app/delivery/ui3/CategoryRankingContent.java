/*
 * Replays GoodsDetailSectionsKt.ReputationSection when the Compose runtime calls invoke with a
 * Composer. A ReviewStat, a GoodsDetail.CategoryRanking, two Function0 callbacks, a Modifier and
 * the changed flags are captured once and reused unchanged on every replay.
 */
package app.delivery.ui3;

import com.meltatec.feature.ably.domain.dto.goods.GoodsDetail;

import affiliate.viewmodel.ReviewStat;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class CategoryRankingContent implements Function2 {
    public final GoodsDetail.CategoryRanking categoryReputation;
    public final Modifier onClick;
    /**
     * Despite its name this field holds a ReviewStat, not a callback; it is passed as
     * ReputationSection's first argument.
     */
    public final ReviewStat onShopReputationClick;
    public final int changedFlags;
    public final Function0 onBenefitReputationClick;
    public final Function0 onReputationClick;

    /**
     * Constructor order is exactly the order invoke passes values to ReputationSection, so both
     * must change together.
     */
    public CategoryRankingContent(ReviewStat onShopReputationClick, GoodsDetail.CategoryRanking categoryReputation, Function0 onReputationClick, Function0 onBenefitReputationClick, Modifier onClick, int changedFlags) {
        this.onShopReputationClick = onShopReputationClick;
        this.categoryReputation = categoryReputation;
        this.onReputationClick = onReputationClick;
        this.onBenefitReputationClick = onBenefitReputationClick;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        ((Number) changed).intValue();
        // Only the Composer comes from the runtime; the runtime's changed value is ignored. The
        // stored flags are ORed with 1, the force bit, and fed through updateChangedFlags.
        GoodsDetailSectionsKt.ReputationSection(this.onShopReputationClick, this.categoryReputation, this.onReputationClick, this.onBenefitReputationClick, this.onClick, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
