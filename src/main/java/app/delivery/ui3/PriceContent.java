/*
 * Replays GoodsPriceLayoutKt.GoodsDetailPriceNudgeLayout for the Compose runtime. Twelve values,
 * including three nullable Longs, three booleans, a FloatingUiHost, a Shape, a callback and a
 * Modifier, are captured at construction together with two changed words and a default mask, and
 * each invoke forwards them all with the Composer it receives.
 */
package app.delivery.ui3;

import com.meltatec.feature.commerce.domain.entity.goods.render.SelreNoPriceDescription;

import affiliate.viewmodel.FloatingUiHost;

import androidx.compose.ui.graphics.Shape;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class PriceContent implements Function2 {
    public final Function0 getPrice;
    public final SelreNoPriceDescription highlightPriceNudgeLabel;
    public final boolean isSold;
    public final boolean isSoldOut;
    public final boolean isSecondaryEnabled;
    public final Long isValidOption;
    public final Long priceNudgeValue;
    public final Modifier onClickNudgeLabel;
    public final FloatingUiHost priceNudge;
    public final int priceNudgeCouponTitle;
    public final Long priceNudgeGoodsNo;
    public final Shape priceNudgeOptionId;
    public final int changedFlags;
    public final int changedFlags2;
    /**
     * Passed to the layout as is, without updateChangedFlags, as the last argument; it follows the
     * Compose default-parameter mask convention, one bit per parameter the caller left at its
     * default.
     */
    public final int defaultFlags;

    /**
     * Order matches GoodsDetailPriceNudgeLayout exactly. Three Long and three boolean parameters
     * sit close together, so a swap would still compile but shift values silently.
     */
    public PriceContent(int priceNudgeCouponTitle, Long priceNudgeGoodsNo, Long isValidOption, SelreNoPriceDescription highlightPriceNudgeLabel, FloatingUiHost priceNudge, Shape priceNudgeOptionId, boolean isSold, Function0 getPrice, Modifier onClickNudgeLabel, Long priceNudgeValue, boolean isSoldOut, boolean isSecondaryEnabled, int changedFlags, int changedFlags2, int defaultFlags) {
        this.priceNudgeCouponTitle = priceNudgeCouponTitle;
        this.priceNudgeGoodsNo = priceNudgeGoodsNo;
        this.isValidOption = isValidOption;
        this.highlightPriceNudgeLabel = highlightPriceNudgeLabel;
        this.priceNudge = priceNudge;
        this.priceNudgeOptionId = priceNudgeOptionId;
        this.isSold = isSold;
        this.getPrice = getPrice;
        this.onClickNudgeLabel = onClickNudgeLabel;
        this.priceNudgeValue = priceNudgeValue;
        this.isSoldOut = isSoldOut;
        this.isSecondaryEnabled = isSecondaryEnabled;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        ((Number) changed).intValue();
        // The first changed word gets | 1, the force bit, and the second gets no extra bit. Both
        // go through updateChangedFlags while defaultFlags does not. For example, stored flags 0,
        // 0 and 4 become updateChangedFlags(1), updateChangedFlags(0) and 4. The runtime's changed
        // argument is ignored.
        GoodsPriceLayoutKt.GoodsDetailPriceNudgeLayout(this.priceNudgeCouponTitle, this.priceNudgeGoodsNo, this.isValidOption, this.highlightPriceNudgeLabel, this.priceNudge, this.priceNudgeOptionId, this.isSold, this.getPrice, this.onClickNudgeLabel, this.priceNudgeValue, this.isSoldOut, this.isSecondaryEnabled, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
