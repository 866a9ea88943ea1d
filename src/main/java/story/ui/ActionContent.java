/*
 * Compose callback that calls StoryTapZone with the three captured callbacks and the Composer it
 * is given.
 */
package story.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ActionContent implements Function2 {

    public final Function0 onFirst;

    public final Function0 onSecond;

    public final Function0 onThird;

    /**
     * changed holds the caller's flag word. defaults is passed to StoryTapZone as is, with no
     * conversion.
     */
    public final int changed;

    public final int defaults;

    public ActionContent(Function0 onFirst, Function0 onSecond, Function0 onThird, int changed, int defaults) {
        this.onFirst = onFirst;
        this.onSecond = onSecond;
        this.onThird = onThird;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        // The stored flags are ORed with 1 and then converted. A null or non-Integer p1 throws at
        // the cast above before this runs.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        StoryTapControlsKt.StoryTapZone(this.onFirst, this.onSecond, this.onThird, composer, flags, this.defaults);
        return Unit.INSTANCE;
    }

}
