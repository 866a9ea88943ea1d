/*
 * Replays AttachPhotoScreensKt.AttachPhotoModalScreen with a flag, four callbacks and a modifier
 * each time it is invoked with a Composer, followed by a fixed trailing 0.
 */
package app.attachphoto;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ToggleGroupLambda implements kotlin.jvm.functions.Function2 {
    public final boolean enabled;
    public final Modifier modifier;
    /**
     * The four Function0 callbacks are forwarded in first-to-fourth order. They share a type, so a
     * swap compiles but rewires which action runs.
     */
    public final Function0 onFirst;
    public final Function0 onFourth;
    public final Function0 onSecond;
    public final Function0 onThird;

    /**
     * The final int is not stored; invoke passes RecomposeScopeImplKt.updateChangedFlags(1) regardless.
     */
    public ToggleGroupLambda(boolean enabled, Function0 onFirst, Function0 onSecond, Function0 onThird, Function0 onFourth, Modifier modifier, int i) {
        this.enabled = enabled;
        this.onFirst = onFirst;
        this.onSecond = onSecond;
        this.onThird = onThird;
        this.onFourth = onFourth;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The Composer is cast from the first argument. The Integer second argument is unboxed and
        // not used.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int a = RecomposeScopeImplKt.updateChangedFlags(1);
        AttachPhotoScreensKt.AttachPhotoModalScreen(this.enabled, this.onFirst, this.onSecond, this.onThird, this.onFourth, this.modifier, composer, a, 0);
        return Unit.INSTANCE;
    }
}
