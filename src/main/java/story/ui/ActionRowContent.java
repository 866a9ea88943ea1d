/*
 * Compose callback that calls StoryTapControls with four captured callbacks, a modifier and the
 * Composer it is given.
 */
package story.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

public final class ActionRowContent implements Function2 {
    public final Function0 onFirst;
    public final Function0 onSecond;
    public final Function0 onThird;
    public final Function0 onFourth;
    public final Modifier modifier;

    public ActionRowContent(Function0 onFirst, Function0 onSecond, Function0 onThird, Function0 onFourth, Modifier modifier, int flags) {
        this.onFirst = onFirst;
        this.onSecond = onSecond;
        this.onThird = onThird;
        this.onFourth = onFourth;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // p0 must be a Composer and p1 an Integer. p1's value is discarded, but the cast still
        // throws on null or on a non-Integer.
        Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        // The flags come from the constant 1 each time, and the trailing 0 is passed as
        // StoryTapControls' last argument.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        StoryTapControlsKt.StoryTapControls(this.onFirst, this.onSecond, this.onThird, this.onFourth, this.modifier, composer, changed, 0);
        return Unit.INSTANCE;
    }
}
