/*
 * Holds the arguments of one DownloadButton call so it can be run again with whatever Composer is
 * passed in. Each invocation redraws the button with the stored modifier, click handler and
 * enabled flag.
 */
package app.download;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ComposableWrapper implements Function2 {

    public final boolean enabled;

    public final Function0 onClick;

    public final Modifier modifier;

    public final int changed;

    /**
     * The constructor takes changed first, but DownloadButton receives it last, after the
     * composer.
     */
    public ComposableWrapper(int changed, Modifier modifier, Function0 onClick,
            boolean enabled) {
        this.enabled = enabled;
        this.onClick = onClick;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        DownloadButtonKt.DownloadButton(modifier, onClick, enabled, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
