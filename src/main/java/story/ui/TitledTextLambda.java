/*
 * Calls ExpiredStoryBannerKt.ExpiredStoryBanner with a captured modifier, two Strings and a click
 * callback each time it is invoked with a Composer.
 */
package story.ui;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class TitledTextLambda implements Function2 {
    public final String title;
    public final String subtitle;
    public final Function0 onClick;
    public final Modifier modifier;
    public final int changedFlags;

    /**
     * Takes the flags and modifier first. invoke passes modifier, title, subtitle and onClick,
     * then the Composer and flags.
     */
    public TitledTextLambda(int changedFlags, Modifier modifier, String title, String subtitle, Function0 onClick) {
        this.title = title;
        this.subtitle = subtitle;
        this.onClick = onClick;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The second argument is ignored, and bit 0 is ORed into the captured flags.
        ExpiredStoryBannerKt.ExpiredStoryBanner(modifier, title, subtitle, onClick, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
        return Unit.INSTANCE;
    }
}
