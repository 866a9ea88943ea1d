package app.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class EditPhotoComposableLambda implements Function2 {
    public final String size;
    public final Function0 composable;
    public final Modifier label;

    /**
     * The field names do not match the roles: size holds the String and label holds the Modifier.
     */
    public EditPhotoComposableLambda(int i, Modifier modifier, String str, Function0 function0) {
        this.size = str;
        this.composable = function0;
        this.label = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Flags are built from 7 here, not from 1 as in the other content lambdas.
        SimpleTextKt.SimpleText(this.label, this.size, this.composable, composer, RecomposeScopeImplKt.updateChangedFlags(7));
        return Unit.INSTANCE;
    }
}
