/*
 * Recomposition entry that re-runs CompleteSignUpScreen with the date, success and cancel
 * callbacks, modifier and boolean captured at construction, and returns Unit.
 */
package app.signup;

import java.util.Date;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class DateSelectionLambda implements Function2 {
    public final Date $date;
    public final boolean $description;
    public final Function0 $onCancel;
    public final Function0 $onSuccess;
    public final Modifier $verification;

    public DateSelectionLambda(Date date, Function0 function0, Modifier modifier, boolean z3, Function0 function02, int i2) {
        this.$date = date;
        this.$onSuccess = function0;
        this.$verification = modifier;
        this.$description = z3;
        this.$onCancel = function02;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The flags are the fixed value updateChangedFlags(1) and do not come from the incoming
        // int, which is unboxed but otherwise has no effect.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        // The callee receives $date, $onSuccess, $verification, $description and $onCancel in
        // constructor order, followed by the composer and the flags.
        CompleteSignUpScreenKt.CompleteSignUpScreen(this.$date, this.$onSuccess, this.$verification, this.$description, this.$onCancel, composer, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }
}
