/*
 * Replays AttachPhotoScreensKt.AttachPhotoSection with the stored width, height, offset, click
 * callback and modifier each time it is invoked with a Composer.
 */
package app.attachphoto;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ButtonContentLambda implements kotlin.jvm.functions.Function2 {
    public final /* synthetic */ int flags;
    public final int height;
    public final Modifier modifier;
    /**
     * Forwarded as the raw long it was given. This class neither splits nor scales it.
     */
    public final long offset;
    public final Function0 onClick;
    public final int width;

    /**
     * Values are stored in parameter order, and the last int becomes flags.
     */
    public ButtonContentLambda(int i, int i2, long j, Function0 function0, Modifier modifier, int i3) {
        this.width = i;
        this.height = i2;
        this.offset = j;
        this.onClick = function0;
        this.modifier = modifier;
        this.flags = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The Composer is cast first. The second argument must be an Integer and its value is
        // otherwise ignored.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The low bit is always set: flags 6 gives RecomposeScopeImplKt.updateChangedFlags(7).
        int a = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        AttachPhotoScreensKt.AttachPhotoSection(this.width, this.height, this.offset, this.onClick, this.modifier, composer, a);
        return Unit.INSTANCE;
    }
}
