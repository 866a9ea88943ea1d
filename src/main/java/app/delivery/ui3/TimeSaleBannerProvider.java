/*
 * Decides the time-sale banner for the goods that goodsProvider returns. It reads the promotion
 * countdown's banner title and parsed finish time, and builds a banner only if both exist and the
 * finish is under three days ahead. When either is missing, it defers to fallbackProvider. The
 * result may be null.
 */
package app.delivery.ui3;

import com.meltatec.feature.ably.domain.dto.goods.GoodsDetailTimeSaleBanner;
import com.meltatec.feature.commerce.domain.entity.goods.GoodsBasic;
import com.meltatec.feature.commerce.domain.entity.goods.render.SelreNoPriceDescription;
import com.meltatec.feature.commerce.domain.entity.goods.render.SelreNoPromotionCountdown;

import java.util.Date;

import kotlin.jvm.functions.Function0;

import datetime.DateFormatter;

public final class TimeSaleBannerProvider implements Function0 {
    public final Function0 goodsProvider;
    public final Function0 fallbackProvider;

    public TimeSaleBannerProvider(Function0 function0, Function0 function02) {
        this.goodsProvider = function0;
        this.fallbackProvider = function02;
    }

    @Override
    public final Object invoke() {
        SelreNoPromotionCountdown countdown;
        // goodsProvider is invoked on every call, and fallbackProvider only in the missing-data
        // branch. Nothing is cached.
        GoodsBasic.Goods goods = (GoodsBasic.Goods) this.goodsProvider.invoke();
        SelreNoPriceDescription desc = goods.getPriceDescription();
        if (desc != null) {
            countdown = desc.getPromotionCountdown();
        } else {
            countdown = null;
        }

        String bannerTitle;
        GoodsDetailTimeSaleBanner banner;
        Date finishedAt;

        if (countdown != null) {
            bannerTitle = countdown.getBannerTitle();
        } else {
            bannerTitle = null;
        }

        if (countdown != null) {
            String finishedAtLine = countdown.getFinishedAt();
            if (finishedAtLine != null)
                finishedAt = DateFormatter.parse(finishedAtLine);
            else
                finishedAt = null;
        } else {
            finishedAt = null;
        }

        // A complete countdown that falls outside the window yields null, not the fallback, so
        // fallback data never replaces a known sale.
        if (bannerTitle != null && finishedAt != null) {
            // only shown when the sale ends within three days
            long remaining = finishedAt.getTime() - System.currentTimeMillis();
            // 259200000 ms is 3 × 86400000, which is three days. A finish 2 days ahead leaves
            // 172800000 and produces a banner; a finish already past gives a negative value and
            // null.
            if (remaining > 0 && remaining < 259200000) {
                banner = new GoodsDetailTimeSaleBanner(bannerTitle, finishedAt);
            }
            else
                banner = null;
        } else
            banner = ((GoodsDetailTimeSaleBanner) this.fallbackProvider.invoke());

        return banner;
    }
}
