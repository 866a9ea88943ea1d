package compose.content;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

public final class ComposeDefaultSection implements Function2 {

    /**
     * The flags argument is ignored; it is never stored.
     */
    public ComposeDefaultSection(Function0 function0, Function1 function1, Function0 function02, Function0 function03, int flags) {
        this.onClick = function0;
        this.onChange = function1;
        this.onDismiss = function02;
        this.onConfirm = function03;
    }

    @Override
    public Object invoke(Object element, Object element2) {
        Composer composer = (Composer) element;
        ((Integer) element2).getClass();
        // Always passes 1, whatever flags the constructor got.
        int changedInstance = RecomposeScopeImplKt.updateChangedFlags(1);
        Function0 function0 = this.onClick;
        Function1 function1 = this.onChange;
        Function0 function02 = this.onDismiss;
        // Argument order must match searchField's parameters, with the composer and flags last.
        SearchComposablesKt.searchField(function0, function1, function02, this.onConfirm, composer, changedInstance);
        return Unit.INSTANCE;
    }

    public final Function1 onChange;
    public final Function0 onClick;
    public final Function0 onConfirm;
    public final Function0 onDismiss;
}
