/*
 * Stores the arguments of SearchFieldKt.SearchFieldWithClear and repeats that call when invoked
 * with a Composer. The arguments are the focus requester, the clear and query-change callbacks,
 * modifier, hint and enabled flag. They also include the keyboard options, the focus-change and
 * submit callbacks, and two changed masks.
 */
package app.ui2;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class TextFieldLambda implements Function2 {
    public final Function1 onQueryChange;
    public final Modifier modifier;
    public final String hint;
    /**
     * Holds KeyboardOptions, passed to SearchFieldWithClear as its seventh argument.
     */
    public final androidx.compose.foundation.text.KeyboardOptions alignment;
    public final boolean enabled;
    public final int changed2;
    public final Function0 onSubmit;
    /**
     * Holds the FocusRequester, passed first.
     */
    public final androidx.compose.ui.focus.FocusRequester state;
    public final int changed;
    public final Function1 onFocusChange;
    public final Function0 onClear;

    /**
     * The call in invoke follows this parameter order, not the order of the field declarations.
     */
    public TextFieldLambda(androidx.compose.ui.focus.FocusRequester state, Function0 onClear, Function1 onQueryChange, Modifier modifier, String hint, boolean enabled, androidx.compose.foundation.text.KeyboardOptions alignment, Function1 onFocusChange, Function0 onSubmit, int changed, int changed2) {
        this.state = state;
        this.onClear = onClear;
        this.onQueryChange = onQueryChange;
        this.modifier = modifier;
        this.hint = hint;
        this.enabled = enabled;
        this.alignment = alignment;
        this.onFocusChange = onFocusChange;
        this.onSubmit = onSubmit;
        this.changed = changed;
        this.changed2 = changed2;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // Only changed gets bit 1 and updateChangedFlags, so 10 becomes 11. changed2 is passed as
        // stored.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        SearchFieldKt.SearchFieldWithClear(this.state, this.onClear, this.onQueryChange, this.modifier, this.hint, this.enabled, this.alignment, this.onFocusChange, this.onSubmit, composer, updatedChanged, this.changed2);
        return Unit.INSTANCE;
    }
}
