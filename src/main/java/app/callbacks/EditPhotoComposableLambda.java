/*
 * Holds a modifier, a text and a click callback, and draws them through SimpleText when a Compose
 * host invokes this with a Composer.
 */
package app.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class EditPhotoComposableLambda implements Function2 {
    public final String text;
    public final Function0 onClick;
    public final Modifier modifier;

    /**
     * The leading int is not stored.
     */
    public EditPhotoComposableLambda(int i, Modifier modifier, String text, Function0 onClick) {
        this.text = text;
        this.onClick = onClick;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The argument order differs from the constructor's: modifier, then text, then click
        // callback. Changed flags are fixed at updateChangedFlags(7), whatever integer was passed
        // in.
        SimpleTextKt.SimpleText(this.modifier, this.text, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(7));
        return Unit.INSTANCE;
    }
}
