/*
 * Forwards a click to RollingBannerController.onBannerAllClick with a stored link.
 * ClickRunnableLambda does exactly the same.
 */
package banner;

import app.coupon.state2.RollingBannerController;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SubmitClickLambda implements Function0 {

    public final RollingBannerController controller;

    public final String link;

    public SubmitClickLambda(RollingBannerController controller, String link) {
        this.controller = controller;
        this.link = link;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The link is passed exactly as it was captured, even when it is null.
        this.controller.onBannerAllClick(this.link);
        return Unit.INSTANCE;
    }
}
