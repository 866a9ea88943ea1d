/*
 * Stores a Modifier, a Function0 and a boolean and, on each invoke, calls VerificationSubmitButton
 * with them in that order, followed by the Composer and the flags.
 */
package app.ui.section;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Calls VerificationSubmitButton with the stored Modifier and onClick. The boolean goes last, after the
 * composer.
 */
public final class ActionLambda implements Function2 {
    public final boolean state;
    public final Function0 onClick;
    public final Modifier contentDescription;

    public ActionLambda(int i, Modifier contentDescription, Function0 onClick, boolean state) {
        this.state = state;
        this.onClick = onClick;
        this.contentDescription = contentDescription;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The flags are always built from the constant 385, so the value passed does not depend on
        // any field or on the second argument of invoke.
        VerificationSubmitButtonKt.VerificationSubmitButton(this.contentDescription, this.onClick, this.state, composer, RecomposeScopeImplKt.updateChangedFlags(385));
        return Unit.INSTANCE;
    }
}
