/*
 * Returns the title of the presenter's current downloaded coupons body. It falls back to an empty
 * string when the body or its title is null, so the result is never null.
 */
package coupon.download2;

import com.meltatec.feature.ably.domain.dto.component.item.DownloadedCouponsBody;

import kotlin.jvm.functions.Function0;

public final class DownloadedCouponTitleProvider implements Function0 {

    public final DownloadedCouponsPresenter presenter;

    public DownloadedCouponTitleProvider(DownloadedCouponsPresenter downloadedCouponsPresenter) {

        this.presenter = downloadedCouponsPresenter;
    }

    @Override
    public final Object invoke() {

        DownloadedCouponsPresenter downloadedCouponsPresenter = this.presenter;
        // The body is read on every call, so the title follows the latest body.
        DownloadedCouponsBody downloadedCouponsBody = downloadedCouponsPresenter.getBody();

        String title = null;
        if (downloadedCouponsBody != null) {

            title = downloadedCouponsBody.getTitle();
        }
        return title == null ? "" : title;
    }
}
