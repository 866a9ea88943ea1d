/*
 * Compose restart lambda for PriceInputTextField.priceInputField. The constructor stores the click
 * callback, a long id, the label, the change and focus callbacks, and the modifier. invoke passes
 * them back in that same order, followed by the Composer and flags from updateChangedFlags(1), and
 * returns Unit. The constructor's trailing flags argument is not kept.
 */
package app.ui.component;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class FieldedContentInvoker implements Function2 {
    public final Modifier modifier;
    public final Function0 onClick;
    public final Function1 onChange;
    public final Function1 onFocus;
    public final String label;
    public final long id;

    public FieldedContentInvoker(Function0 onClick, long id, String label, Function1 onChange, Function1 onFocus, Modifier modifier, int flags) {
        this.onClick = onClick;
        this.id = id;
        this.label = label;
        this.onChange = onChange;
        this.onFocus = onFocus;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Number) changed).intValue();
        PriceInputTextField.priceInputField(this.onClick, this.id, this.label, this.onChange, this.onFocus, this.modifier, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
