/*
 * When invoked with a loaded user, triggers a coupon download on the captured view model.
 */
package app.offer.tracking;

import com.meltatec.arch.user.entity.User;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class UserLoadedTrackingAction implements Function1 {
    public final CouponDownloadViewModel tracker;

    public UserLoadedTrackingAction(CouponDownloadViewModel couponDownloadViewModel) {
        this.tracker = couponDownloadViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument is cast to User but not otherwise used. A non-User argument makes the cast
        // throw before any download starts.
        User user = (User) obj;
        // Each invocation starts a download, so repeated user emissions trigger repeated
        // downloads.
        tracker.downloadCoupons();
        return Unit.INSTANCE;
    }
}
