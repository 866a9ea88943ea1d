package app.ui2;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Replays SearchFieldWithClear with its eleven captured arguments and the supplied composer.
 */
public final class TextFieldLambda implements Function2 {
    public final Function1 onQueryChange;
    public final Modifier modifier;
    public final String hint;
    public final g2.i2_2 alignment;
    public final boolean enabled;
    public final int changed2;
    public final Function0 onSubmit;
    public final f3.d0_2 state;
    public final int changed;
    public final Function1 onFocusChange;
    public final Function0 onClear;

    public TextFieldLambda(f3.d0_2 state, Function0 onClear, Function1 onQueryChange, Modifier modifier, String hint, boolean enabled, g2.i2_2 alignment, Function1 onFocusChange, Function0 onSubmit, int changed, int changed2) {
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
        o2.j_2 composer = (o2.j_2) composerArg;
        ((Number) changedArg).intValue();
        // Low bit set on the first flag word only; changedArg is ignored.
        int updatedChanged = o2.m2_2.a(this.changed | 1);
        // changed2 passes raw; callbacks run onClear, onQueryChange, then onFocusChange and
        // onSubmit after alignment.
        SearchFieldKt.SearchFieldWithClear(this.state, this.onClear, this.onQueryChange, this.modifier, this.hint, this.enabled, this.alignment, this.onFocusChange, this.onSubmit, composer, updatedChanged, this.changed2);
        return Unit.INSTANCE;
    }
}
