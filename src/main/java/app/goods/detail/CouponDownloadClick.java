/*
 * Handles a click on the coupon entry. It needs the view model, its coupon loader, and loaded
 * goods detail and goods standard values, and does nothing if any of these is missing. Otherwise
 * it logs a coupon list click carrying two coupon availability flags. It then opens a coupon
 * dialog that carries the goods id, a set of tracking payloads, the secondary id and a
 * CouponUpdater bound to the same loader.
 */
package app.goods.detail;

import com.meltatec.feature.ably.domain.dto.goods.GoodsDetail;
import com.meltatec.feature.ably.domain.dto.goods.GoodsDetailCoupon;
import com.meltatec.feature.ably.viewmodel.state.goodsdetail.dom.GoodsDetailDom;
import com.meltatec.feature.commerce.domain.entity.goods.GoodsStandard;
import com.meltatec.util.entity.logging.ParameterKt;

import java.util.Map;
import java.util.Set;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;

import app.functions.StateFlow;
import analytics3.CompositeTracker;
import screen.ScreenContext;
import affiliate.viewmodel.CouponLoader;
import affiliate.viewmodel.CouponUpdater;
import goodsdetail.GoodsDetailViewModel;
import analytics.AnalyticsEvent;
import analytics.AnalyticsParam;
import action.ActionStyle;
import app.analytics7.TrackingPayload;
import app.analytics7.GoodsLikes;
import app.analytics7.ListInfo;
import app.analytics7.MarketInfo;
import app.analytics7.ReviewSummary;
import app.analytics7.GoodsSummary;
import app.params.GoodsCouponDownloadParams;
import app.navigation.NavigationRequest;
import route.GoodsDetailRoute;

public final class CouponDownloadClick implements Function0 {
    public final GoodsDetailViewModel viewModel;

    public CouponDownloadClick(GoodsDetailViewModel repository) {
        this.viewModel = repository;
    }

    @Override
    public final Object invoke() {
        GoodsDetailViewModel repository = this.viewModel;
        if (repository != null) {
            // The coupon loader supplies the screen context, the page data and the coupon flows
            // used below.
            CouponLoader handler = repository.couponState;
            if (handler != null) {
                ScreenContext screen = handler.screenContext;
                GoodsDetailDom dom = handler.dom;
                StateFlow flow = dom.detailFlow;
                GoodsDetailRoute.Args args = dom.args;
                Object detailValue = flow.state.getValue();
                Object standardValue = dom.standardFlow.state.getValue();
                // Only when both the detail and the standard data are loaded
                if (detailValue != null && standardValue != null) {
                    GoodsStandard standard = (GoodsStandard) standardValue;
                    GoodsDetail detail = (GoodsDetail) detailValue;
                    CompositeTracker tracker = screen.retainedState;
                    AnalyticsEvent event = AnalyticsEvent.CLICK_COUPON_LIST;
                    // Screen-wide logging parameters; ParameterKt.plus combines them with the two
                    // coupon flags built next.
                    Map<String, Object> params = dom.loggingParams();
                    AnalyticsParam usableParam = AnalyticsParam.IS_EXIST_USABLE_COUPONS;
                    // A missing coupon value sends a null usable flag rather than false. The
                    // downloadable flag is true whenever the downloadable flow holds any value.
                    GoodsDetailCoupon coupon = (GoodsDetailCoupon) handler.couponFlow.state.getValue();
                    CompositeTracker.trackEventObjectWithDefaults$default(tracker, event, 47,
                            ParameterKt.plus(params,
                            MapsKt.mapOf(usableParam.pairWith(coupon != null ? Boolean.valueOf(coupon.isExistUsableCoupons()) : null),
                            AnalyticsParam.IS_EXIST_DOWNLOADABLE_COUPONS.pairWith(Boolean.valueOf(handler.downloadableCouponFlow.state.getValue() != null)))), null,
                            8);
                    ActionStyle style = ActionStyle.COUPON;
                    long goodsId = args.goodsId;
                    GoodsDetail.Goods goods = detail.getGoods();
                    // Five tracking payloads: a summary built from the goods, plus list, market,
                    // review and likes info built from the standard data.
                    Set set = SetsKt.setOf(new TrackingPayload[]{new GoodsSummary(goods), new ListInfo(standard), new MarketInfo(standard),
                            new ReviewSummary(standard), new GoodsLikes(standard)});
                    // Kept as a boxed Long and passed through without unboxing, so a null value
                    // does not throw here.
                    Long secondaryId = args.secondaryId;
                    Map map = MapsKt.mapOf(TuplesKt.to("goods_coupon_download_param", new GoodsCouponDownloadParams(goodsId, set, secondaryId)));
                    // The updater holds the same coupon loader and is passed to the dialog request
                    // as its third argument.
                    CouponUpdater updater = new CouponUpdater(handler);
                    screen.navigate(new NavigationRequest.Dialog(style, map, updater, 4));
                }
            }
        }
        return Unit.INSTANCE;
    }
}
