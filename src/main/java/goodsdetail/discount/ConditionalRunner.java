package goodsdetail.discount;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Opens the deeplink only when the callback receives true; false does nothing.
 */
public final class ConditionalRunner implements Function1 {
    public final AblyPayPresenter presenter;
    public ConditionalRunner(AblyPayPresenter presenter) {
        this.presenter = presenter;
    }
    @Override
    public Object invoke(Object obj) {
        if (((Boolean) obj).booleanValue()) {
            this.presenter.openDeeplink();
        }
        return Unit.INSTANCE;
    }
}
