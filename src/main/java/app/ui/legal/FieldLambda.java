/*
 * Recomposition block for the legal text field. It replays LegalTextField with the stored text,
 * change callback and modifier.
 */
package app.ui.legal;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FieldLambda implements Function2 {
    /**
     * The field is final, so each new text value needs a new instance of this lambda.
     */
    public final String text;
    public final Function1 onValueChange;
    public final Modifier modifier;

    public FieldLambda(String text, Function1 onValueChange, Modifier modifier, int changed) {
        this.text = text;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) flagsArg).getClass();
        // Flags come from the constant 7, whatever flagsArg carries.
        int flags = RecomposeScopeImplKt.updateChangedFlags(7);
        LegalTextKt.LegalTextField(text, this.onValueChange, modifier, composer, flags);
        return Unit.INSTANCE;
    }
}
