/*
 * Creates a DownloadableCouponsViewModel from a coupons body and a list of loggable coupon items,
 * adding three screen-level collaborators read from the owning screen component.
 */
package app.di;

import com.meltatec.feature.ably.domain.dto.component.item.DownloadableCouponsBody;
import com.meltatec.feature.ably.domain.dto.component.item.DownloadableCouponsItem;
import com.meltatec.util.entity.logging.LoggableItem;

import java.util.List;

import coupon.download2.DownloadableCouponsViewModel;

public final class DownloadableCouponsFactory implements DownloadableCouponsViewModel.ViewModelFactory {
    public final ScreenComponentImpl.SwitchingProvider provider;

    public DownloadableCouponsFactory(ScreenComponentImpl.SwitchingProvider provider) {
        this.provider = provider;
    }

    @Override
    public DownloadableCouponsViewModel create(DownloadableCouponsBody downloadableCouponsBody, List<? extends LoggableItem<DownloadableCouponsItem>> list) {
        ScreenComponentImpl.SwitchingProvider switchingProvider = this.provider;
        // All three come from owner: requireMemberUseCaseProvider, downloadCouponUseCaseProvider
        // and screenContextProvider. None comes from appComponent.
        return new DownloadableCouponsViewModel(downloadableCouponsBody, list, switchingProvider.owner.requireMemberUseCaseProvider.get(), switchingProvider.owner.downloadCouponUseCaseProvider.get(), switchingProvider.owner.screenContextProvider.get());
    }
}
