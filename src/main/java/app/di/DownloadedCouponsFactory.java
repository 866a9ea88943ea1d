/*
 * Creates a DownloadedCouponsPresenter from a coupons body and a list of loggable
 * downloaded-coupon items, plus the screen context.
 */
package app.di;

import com.meltatec.feature.ably.domain.dto.component.item.DownloadedCouponsBody;
import com.meltatec.feature.ably.domain.dto.component.item.DownloadedCouponsItem;
import com.meltatec.util.entity.logging.LoggableItem;

import java.util.List;

import coupon.download2.DownloadedCouponsPresenter;

public final class DownloadedCouponsFactory implements DownloadedCouponsPresenter.DownloadedCouponsFactory {
    public final ScreenComponentImpl.SwitchingProvider provider;

    public DownloadedCouponsFactory(ScreenComponentImpl.SwitchingProvider provider) {
        this.provider = provider;
    }

    @Override
    public DownloadedCouponsPresenter create(DownloadedCouponsBody downloadedCouponsBody, List<? extends LoggableItem<DownloadedCouponsItem>> list) {
        // Unlike DownloadableCouponsFactory, no use cases are passed here. The body and list go
        // through unchanged, and the screen context is the only injected value.
        return new DownloadedCouponsPresenter(downloadedCouponsBody, list, this.provider.owner.screenContextProvider.get());
    }
}
