/*
 * Replays GoodsDetailSectionsKt.PriceInfoSection, the largest section here, when the Compose
 * runtime calls invoke with a Composer. Eighteen inputs, from the first-rendering data and
 * delivery type through action holders, ranking and review data, callbacks, the nullable Long and
 * the closed flag, are captured at construction. They are forwarded in the same order along with
 * two changed-flag words, so a replay reproduces the original call.
 */
package app.delivery.ui3;

import com.meltatec.feature.ably.domain.dto.goods.GoodsDetail;
import com.meltatec.feature.commerce.domain.dto.DeliveryType;
import com.meltatec.feature.commerce.domain.entity.goods.GoodsFirstRendering;
import com.meltatec.feature.commerce.domain.entity.goods.render.SelreNoPriceDescription;

import app.fastdelivery.FastDeliveryActions;
import pelnevio.SyroLixActions;
import affiliate.viewmodel.FloatingUiHost;
import affiliate.viewmodel.ReviewStat;
import goodsdetail.discount.DiscountSectionState;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class GoodsFirstRenderingContent implements Function2 {
    /**
     * PriceInfoSection takes its changed flags split across two ints; changedFlags is the first
     * word and changedFlags2 the second.
     */
    public final int changedFlags2;
    public final int changedFlags;
    public final FastDeliveryActions triggerMenuEffect;
    public final Function1 addCartTimeFlow;
    public final FloatingUiHost card;
    public final Function0 expandCurtain;
    /**
     * A String despite the name; it is the sixth argument to PriceInfoSection.
     */
    public final String fastDeliveryActions;
    public final DiscountSectionState fastRendering;
    public final SelreNoPriceDescription goodsOptionList;
    public final Function0 hideCurtain;
    public final GoodsFirstRendering insta;
    public final boolean isClosed;
    /**
     * A boxed Long, so null can be stored and reaches PriceInfoSection as is.
     */
    public final Long isGoodsGeoFencing;
    public final SyroLixActions notChangedActions;
    public final Function0 onClick;
    public final Modifier onLoading;
    public final DeliveryType openBestTags;
    public final ReviewStat reputationSection;
    public final Function0 send;
    public final GoodsDetail.CategoryRanking shopInfo;

    /**
     * Constructor order mirrors PriceInfoSection's parameters one to one. Keeping the two lists
     * aligned matters because several parameters share a type (Function0 appears four times) and a
     * swap would still compile.
     */
    public GoodsFirstRenderingContent(GoodsFirstRendering insta, DeliveryType openBestTags, FastDeliveryActions triggerMenuEffect, SyroLixActions notChangedActions, FloatingUiHost card, String fastDeliveryActions, GoodsDetail.CategoryRanking shopInfo, ReviewStat reputationSection, Function0 onClick, Function0 send, Function0 expandCurtain, SelreNoPriceDescription goodsOptionList, DiscountSectionState fastRendering, Long isGoodsGeoFencing, Function1 addCartTimeFlow, boolean isClosed, Function0 hideCurtain, Modifier onLoading, int changedFlags, int changedFlags2) {
        this.insta = insta;
        this.openBestTags = openBestTags;
        this.triggerMenuEffect = triggerMenuEffect;
        this.notChangedActions = notChangedActions;
        this.card = card;
        this.fastDeliveryActions = fastDeliveryActions;
        this.shopInfo = shopInfo;
        this.reputationSection = reputationSection;
        this.onClick = onClick;
        this.send = send;
        this.expandCurtain = expandCurtain;
        this.goodsOptionList = goodsOptionList;
        this.fastRendering = fastRendering;
        this.isGoodsGeoFencing = isGoodsGeoFencing;
        this.addCartTimeFlow = addCartTimeFlow;
        this.isClosed = isClosed;
        this.hideCurtain = hideCurtain;
        this.onLoading = onLoading;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        ((Number) changed).intValue();
        // Only the first word gets | 1, since the force bit lives in the first changed word. For
        // example, stored flags of 0 and 0 become updateChangedFlags(1) and updateChangedFlags(0).
        // The runtime's own changed value is ignored.
        GoodsDetailSectionsKt.PriceInfoSection(this.insta, this.openBestTags, this.triggerMenuEffect, this.notChangedActions, this.card, this.fastDeliveryActions, this.shopInfo, this.reputationSection, this.onClick, this.send, this.expandCurtain, this.goodsOptionList, this.fastRendering, this.isGoodsGeoFencing, this.addCartTimeFlow, this.isClosed, this.hideCurtain, this.onLoading, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2));
        return Unit.INSTANCE;
    }
}
