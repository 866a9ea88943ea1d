/*
 * Packs the seven arguments of AuthScreens.LoginForm into a Kotlin two-argument function, so the
 * login form can be composed again later from only a Composer. The constructor just stores the
 * values. Each invoke casts its first argument to a Composer, needs the second to be a non-null
 * Integer, and passes the stored values back in constructor order.
 */
package app.signup;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ActionRowRenderer implements Function2 {
    public final boolean $action;
    public final Function0 $leadingProvider;
    public final Modifier $modifier;
    public final Function0 $trailingProvider;
    public final Function0 $uiState;
    public final Function1 $value;
    public final Function1 $valueProvider;

    public ActionRowRenderer(Function0 leadingProvider, Function0 trailingProvider, boolean action, Function1 value, Function1 valueProvider, Function0 uiState, Modifier modifier, int changed) {
        this.$leadingProvider = leadingProvider;
        this.$trailingProvider = trailingProvider;
        this.$action = action;
        this.$value = value;
        this.$valueProvider = valueProvider;
        this.$uiState = uiState;
        this.$modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        // The flags are rebuilt from the constant 1 on every call, never from the incoming integer
        // or the constructor's changed argument.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        AuthScreens.LoginForm(this.$leadingProvider, this.$trailingProvider, this.$action, this.$value, this.$valueProvider, this.$uiState, this.$modifier, composer, changed);
        return Unit.INSTANCE;
    }
}
