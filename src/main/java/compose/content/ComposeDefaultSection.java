/*
 * Composable restart callback: when invoked with a Composer and an Integer, it calls searchField
 * again with the four captured callbacks.
 */
package compose.content;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

public final class ComposeDefaultSection implements Function2 {

    public ComposeDefaultSection(Function0 onClick, Function1 onChange, Function0 onDismiss, Function0 onConfirm, int flags) {
        this.onClick = onClick;
        this.onChange = onChange;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
    }

    @Override
    public Object invoke(Object element, Object element2) {
        // Throws ClassCastException if the first argument is not a Composer; the Integer is only
        // cast-checked.
        Composer composer = (Composer) element;
        ((Integer) element2).getClass();
        // The changed flags come from the constant 1 through Compose's updateChangedFlags,
        // whatever the Integer argument holds.
        int changedInstance = RecomposeScopeImplKt.updateChangedFlags(1);
        SearchComposablesKt.searchField(this.onClick, this.onChange, this.onDismiss, this.onConfirm, composer, changedInstance);
        return Unit.INSTANCE;
    }

    public final Function1 onChange;
    public final Function0 onClick;
    public final Function0 onConfirm;
    public final Function0 onDismiss;
}
