/*
 * Tracks a Boolean visibility value in a MutableState and calls onDismiss when that value falls
 * from true to false while the other state reads false.
 */
package app.search.ui;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ValueChangeHandler implements Function1 {
    public final Function0 $onDismiss;
    public final MutableState $wasEditFabVisible$delegate;
    public final State $wasTopVisible$delegate;

    public ValueChangeHandler(Function0 onDismiss, MutableState wasEditFabVisible, MutableState wasTopVisible) {
        this.$onDismiss = onDismiss;
        this.$wasEditFabVisible$delegate = wasEditFabVisible;
        this.$wasTopVisible$delegate = wasTopVisible;
    }

    @Override  // kotlin.jvm.functions.Function1
    public final Object invoke(Object p1) {
        // A null argument fails with a NullPointerException when it is unboxed on the next line.
        Boolean visible = (Boolean) p1;
        // Example: with the stored value true and the top state false, a new false fires
        // onDismiss; a second false does not, because the stored value is already false by then.
        if(!visible.booleanValue() && ((Boolean)this.$wasEditFabVisible$delegate.getValue()).booleanValue() && !((Boolean)this.$wasTopVisible$delegate.getValue()).booleanValue()) {
            this.$onDismiss.invoke();
        }
        this.$wasEditFabVisible$delegate.setValue(visible);
        return Unit.INSTANCE;
    }
}
