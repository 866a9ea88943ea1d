/*
 * Returns the title of the view model's current coupons body. It falls back to an empty string
 * when the body or its title is null, so callers always receive a non-null String.
 */
package coupon.download2;

import com.meltatec.feature.ably.domain.dto.component.item.DownloadableCouponsBody;

import kotlin.jvm.functions.Function0;

public final class CouponTitleProvider implements Function0<String> {

    public final DownloadableCouponsViewModel viewModel;

    public CouponTitleProvider(DownloadableCouponsViewModel downloadableCouponsViewModel) {

        this.viewModel = downloadableCouponsViewModel;
    }

    @Override
    public final String invoke() {

        DownloadableCouponsViewModel viewModel = this.viewModel;
        // The body is read on every call, so the returned title follows the latest body.
        DownloadableCouponsBody couponsBody = viewModel.getBody();

        String title = null;
        if (couponsBody != null) {

            title = couponsBody.getTitle();
        }
        return title == null ? "" : title;
    }
}
