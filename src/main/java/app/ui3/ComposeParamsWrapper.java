/*
 * Stores the arguments of one ShareComponents.ShareDropDown call so the call can be rerun with
 * whatever Composer invoke receives. invoke passes the stored fields in declaration order,
 * inserting the composer after trailing and before the two flag ints.
 */
package app.ui3;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ComposeParamsWrapper implements Function2 {
    /**
     * Passed first to ShareDropDown; kept separate from changedFlags and defaultFlags.
     */
    public final int flags;
    public final boolean enabled;
    public final boolean visible;
    public final Function0 onClick;
    public final Function1 onValueChange;
    public final String label;
    public final Modifier modifier;
    /**
     * Passed through as is; neither this nor trailing is invoked here.
     */
    public final Function2 content;
    public final Function2 trailing;
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * Arguments map to fields by position; content and trailing share the type Function2, so
     * swapping them still compiles.
     */
    public ComposeParamsWrapper(int flags, boolean enabled, boolean visible, Function0 onClick, Function1 onValueChange,
            String label, Modifier modifier, Function2 content, Function2 trailing, int changedFlags, int defaultFlags) {
        this.flags = flags;
        this.enabled = enabled;
        this.visible = visible;
        this.onClick = onClick;
        this.onValueChange = onValueChange;
        this.label = label;
        this.modifier = modifier;
        this.content = content;
        this.trailing = trailing;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerObj, Object flags) {
        Composer composer = (Composer) composerObj;
        // The low bit is forced on before RecomposeScopeImplKt.updateChangedFlags: changedFlags 6 becomes 7, and 7 stays 7.
        // defaultFlags is passed unchanged.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // Argument order here must follow ShareDropDown's parameter list exactly.
        ShareComponents.ShareDropDown(this.flags, this.enabled, this.visible, this.onClick, this.onValueChange, this.label, this.modifier, this.content, this.trailing, composer, changed, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
