/*
 * One Function2 class with two behaviours, chosen by the constructor used. The category
 * constructor makes it draw a CategoryItem with a Composer. The controller constructor makes it
 * forward an Integer and a Boolean to updateTopBar.
 */
package ixmerio.ui;

import com.meltatec.feature.ixmerio_player.domain.entity.IxmeRioCategory;

import app.coupon.state2.RollingBannerController;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class CategoryContentLambda implements Function2 {
    public final int variant;
    /**
     * Holds an IxmeRioCategory when variant is 0 and a RollingBannerController when variant is 1.
     */
    public final Object viewModel;

    public CategoryContentLambda(IxmeRioCategory liveCategory, int i) {
        this.variant = 0;
        this.viewModel = liveCategory;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                IxmeRioCategory category = (IxmeRioCategory) this.viewModel;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                IxmeRioCategoryNotificationDialogKt.CategoryItem(category, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            // Here the two arguments are an Integer and a Boolean, passed straight to
            // updateTopBar, instead of the Composer and flags used by variant 0.
            default:
                ((RollingBannerController) this.viewModel).updateTopBar((Integer) obj, (Boolean) obj2);
                return Unit.INSTANCE;
        }
    }

    public CategoryContentLambda(RollingBannerController controller) {
        this.variant = 1;
        this.viewModel = controller;
    }
}
