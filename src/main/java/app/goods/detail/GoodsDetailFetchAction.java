/*
 * Captures every value that GoodsDetailTopSection.renderTop needs so the call can be replayed.
 * invoke takes a Composer as its first argument and re-calls renderTop with the twenty-three
 * stored values followed by three changed-flag words. Each flag word first goes through
 * RecomposeScopeImplKt.updateChangedFlags; one is a fixed constant and the other two come from the
 * constructor. All fields are final, so each replay passes the same references.
 */
package app.goods.detail;

import com.meltatec.feature.ably.domain.dto.goods.GoodsDetailCoupon;
import com.meltatec.feature.ably.domain.entity.GoodsAward;
import com.meltatec.feature.ably.domain.dto.GoodsReviewInfo;
import com.meltatec.feature.commerce.domain.entity.goods.GoodsBasic;
import com.meltatec.feature.commerce.domain.entity.goods.GoodsFirstRendering;

import goodsdetail.GoodsDetailViewModel;
import goodsdetail.discount.DiscountFlows;
import app.favorite.state.FavoriteHandler;
import app.fastdelivery.FastDeliveryActions;
import syrolix.SyroLixViewModel;
import pelnevio.SyroLixActions;
import affiliate.viewmodel.FloatingUiHost;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class GoodsDetailFetchAction implements Function2 {
    /**
     * Stored exactly as given and normalized through updateChangedFlags on every invoke, becoming
     * the second and third flag words.
     */
    public final int goodsDetailState;
    public final int stableState;

    /**
     * Only the references are fixed; the objects they point to can still change between replays.
     */
    public final GoodsFirstRendering firstRendering;
    public final FavoriteHandler viewModelRef;
    public final GoodsDetailCoupon coupon;
    public final String title;
    public final Function0 onLoad;
    public final GoodsReviewInfo reviewInfo;
    public final GoodsBasic.Goods goods;
    public final com.meltatec.feature.ably.domain.dto.goods.GoodsDetail detail;
    public final DiscountFlows sectionBinder;
    public final FastDeliveryActions cartBinder;
    public final SyroLixActions logBinder;
    public final SyroLixViewModel badgeBinder;
    public final FloatingUiHost sectionState;
    public final GoodsAward award;
    public final Function0 onOpenA;
    public final Function0 onOpenB;
    public final GoodsDetailViewModel scrollController;
    public final Function0 onOpenC;
    public final Function0 onOpenD;
    public final Function1 onChange;
    public final boolean enabled;
    public final Function0 onClick;
    public final Modifier modifier;

    /**
     * Each parameter goes into its own field, and invoke passes the fields back in the same order
     * renderTop takes them.
     */
    public GoodsDetailFetchAction(GoodsFirstRendering goodsFirstRendering, FavoriteHandler favoriteHandler, GoodsDetailCoupon goodsDetailCoupon, String str, Function0 function0, GoodsReviewInfo goodsReviewInfo, GoodsBasic.Goods goods, com.meltatec.feature.ably.domain.dto.goods.GoodsDetail goodsDetail, DiscountFlows discountFlows, FastDeliveryActions fastDeliveryActions, SyroLixActions syroLixActions, SyroLixViewModel syroLixViewModel, FloatingUiHost floatingUiHost, GoodsAward goodsAward, Function0 function02, Function0 function03, GoodsDetailViewModel goodsDetailViewModel, Function0 function04, Function0 function05, Function1 function1, boolean z, Function0 function06, Modifier modifier, int i, int i2, int i3) {
        this.firstRendering = goodsFirstRendering;
        this.viewModelRef = favoriteHandler;
        this.coupon = goodsDetailCoupon;
        this.title = str;
        this.onLoad = function0;
        this.reviewInfo = goodsReviewInfo;
        this.goods = goods;
        this.detail = goodsDetail;
        this.sectionBinder = discountFlows;
        this.cartBinder = fastDeliveryActions;
        this.logBinder = syroLixActions;
        this.badgeBinder = syroLixViewModel;
        this.sectionState = floatingUiHost;
        this.award = goodsAward;
        this.onOpenA = function02;
        this.onOpenB = function03;
        this.scrollController = goodsDetailViewModel;
        this.onOpenC = function04;
        this.onOpenD = function05;
        this.onChange = function1;
        this.enabled = z;
        this.onClick = function06;
        this.modifier = modifier;
        this.goodsDetailState = i2;
        this.stableState = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Composer, or the cast throws ClassCastException; the second
        // argument is never read.
        Composer composer = (Composer) obj;
        // The first flag word is a fixed constant, so it stays the same on every replay whatever
        // values were captured.
        int $dirty = RecomposeScopeImplKt.updateChangedFlags(134217729);
        int $dirty1 = RecomposeScopeImplKt.updateChangedFlags(goodsDetailState);
        int $dirty2 = RecomposeScopeImplKt.updateChangedFlags(stableState);
        // Argument order must match renderTop's parameter list exactly. Swapping two fields of the
        // same type, such as onOpenA and onOpenB, compiles but wires the wrong callbacks.
        GoodsDetailTopSection.renderTop(firstRendering, viewModelRef, coupon, title, onLoad, reviewInfo, goods, detail, sectionBinder, cartBinder, logBinder, badgeBinder, sectionState, award, onOpenA, onOpenB, scrollController, onOpenC, onOpenD, onChange, enabled, onClick, modifier, composer, $dirty, $dirty1, $dirty2);
        return Unit.INSTANCE;
    }
}
