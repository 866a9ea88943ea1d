/*
 * Replays PhotoThumbnailKt.PhotoThumbnail with a stored String, a nullable Integer, a flag, a
 * change callback and a modifier whenever it is invoked with a Composer. A fixed trailing 0 is
 * passed on each call.
 */
package app.attachphoto;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class TextFieldLambda implements kotlin.jvm.functions.Function2 {
    /**
     * A boxed Integer, so null is a valid stored value and is forwarded as null.
     */
    public final Integer count;
    public final boolean enabled;
    public final Function1 onChange;
    public final Modifier modifier;
    /**
     * Stored and forwarded as given. Nothing here checks it for null or empty.
     */
    public final String text;

    /**
     * The last constructor int is not stored; invoke always passes RecomposeScopeImplKt.updateChangedFlags(1).
     */
    public TextFieldLambda(String text, Integer count, boolean enabled, Function1 onChange, Modifier modifier, int i) {
        this.text = text;
        this.count = count;
        this.enabled = enabled;
        this.onChange = onChange;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Composer. The second is unboxed as an Integer and its value
        // is dropped.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int a = RecomposeScopeImplKt.updateChangedFlags(1);
        PhotoThumbnailKt.PhotoThumbnail(this.text, this.count, this.enabled, this.onChange, this.modifier, composer, a, 0);
        return Unit.INSTANCE;
    }
}
