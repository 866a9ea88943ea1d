/*
 * One no-argument callback with two behaviours chosen by kind. Kind 0 reads a State and returns
 * its value as a Set. Any other kind clears the presenter's selection and returns Unit.
 */
package app.folder;

import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import commerce.goods.GoodsItemPresenter;

public final class DualActionCallback implements Function0 {
    // Selects which of the two actions this callback performs.
    public final int kind;
    public final Object target;

    /**
     * target must suit kind: a State for 0 and a GoodsItemPresenter otherwise, or the cast in
     * invoke throws ClassCastException.
     */
    public DualActionCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return (java.util.Set) ((State) this.target).getValue();
            default:
                ((GoodsItemPresenter) this.target).setSelection(null);
                return Unit.INSTANCE;
        }
    }
}
