/*
 * Typed Boolean callback that opens the presenter's deeplink only on true and always returns Unit.
 */
package goodsdetail.discount;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ConditionalRunner implements Function1<Boolean, Unit> {
    public final PayBenefitPresenter presenter;
    public ConditionalRunner(PayBenefitPresenter presenter) {
        this.presenter = presenter;
    }
    @Override
    public Unit invoke(Boolean obj) {
        // Unboxing a null argument would throw here.
        if (obj.booleanValue()) {
            this.presenter.openDeeplink();
        }
        return Unit.INSTANCE;
    }
}
