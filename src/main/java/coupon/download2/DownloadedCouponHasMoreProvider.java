/*
 * Reports whether the presenter's downloaded coupons body says more items exist. A null body
 * counts as false, so the result is never null.
 */
package coupon.download2;

import com.meltatec.feature.ably.domain.dto.component.item.DownloadedCouponsBody;

import kotlin.jvm.functions.Function0;

public final class DownloadedCouponHasMoreProvider implements Function0 {

    public final DownloadedCouponsPresenter presenter;

    public DownloadedCouponHasMoreProvider(DownloadedCouponsPresenter downloadedCouponsPresenter) {

        this.presenter = downloadedCouponsPresenter;
    }

    @Override
    public final Object invoke() {

        DownloadedCouponsPresenter downloadedCouponsPresenter = this.presenter;
        DownloadedCouponsBody downloadedCouponsBody = downloadedCouponsPresenter.getBody();

        // Starts at false so that a missing body reads as nothing more to load.
        boolean hasMore = false;
        if (downloadedCouponsBody != null) {

            hasMore = downloadedCouponsBody.getHasMore();
        }
        // Returns a boxed Boolean, as the raw Function0 returns Object.
        return Boolean.valueOf(hasMore);
    }
}
