/*
 * Compose callback that calls StoryViewerHeader with the captured three strings, four callbacks,
 * modifier and enabled flag.
 */
package story.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

public final class StringContent implements Function2 {

    public final String title;

    public final String subtitle;

    public final String label;

    public final Function0 onA;

    public final Function0 onB;

    public final Function0 onC;

    public final Modifier modifier;

    public final boolean enabled;

    public final Function0 onD;

    /**
     * Argument order matters. StoryViewerHeader receives title, subtitle, label, onA to onC,
     * modifier, enabled and then onD, so onD comes after enabled rather than with the other
     * callbacks.
     */
    public StringContent(String title, String subtitle, String label, Function0 onA, Function0 onB, Function0 onC, Modifier modifier, boolean enabled, Function0 onD, int flags) {
        this.title = title;
        this.subtitle = subtitle;
        this.label = label;
        this.onA = onA;
        this.onB = onB;
        this.onC = onC;
        this.modifier = modifier;
        this.enabled = enabled;
        this.onD = onD;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // p0 must be a Composer. p1 is unboxed and discarded, and the changed flags are rebuilt
        // from the constant 1.
        Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        int i = RecomposeScopeImplKt.updateChangedFlags(1);
        StoryViewerHeaderKt.StoryViewerHeader(title, subtitle, label, onA, onB, onC, modifier, enabled, onD, composer, i);
        return Unit.INSTANCE;
    }
}
