package app.ui.section;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.d_2;
import o2.j_2;
import o2.m2_2;

/**
 * Calls VerificationSubmitButton with the stored d_2 and onClick. The boolean goes last, after the
 * composer.
 */
public final class ActionLambda implements Function2 {
    public final boolean state;
    public final Function0 onClick;
    public final d_2 contentDescription;

    public ActionLambda(int i, d_2 contentDescription, Function0 onClick, boolean state) {
        this.state = state;
        this.onClick = onClick;
        this.contentDescription = contentDescription;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        j_2 composer = (j_2) obj;
        // The first argument comes from the fixed value 385, not from a stored field.
        VerificationSubmitButtonKt.VerificationSubmitButton(m2_2.a(385), this.contentDescription, this.onClick, composer, this.state);
        return Unit.INSTANCE;
    }
}
