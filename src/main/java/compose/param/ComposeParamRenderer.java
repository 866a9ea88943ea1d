/*
 * Repeats the FolderVoteBanner call for a captured index, label, click callback and modifier,
 * using the Composer passed to invoke.
 */
package compose.param;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ComposeParamRenderer implements Function2 {
    /**
     * The index is stored as a primitive int and passed to FolderVoteBanner first, ahead of the
     * label.
     */
    public final int index;
    public final String label;
    public final Function0 onClick;
    public final Modifier modifier;

    public ComposeParamRenderer(int index, int flag, Modifier modifier, String label, Function0 onClick) {
        this.index = index;
        this.label = label;
        this.onClick = onClick;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object composer, Object flags) {
        Composer c = (Composer) composer;
        ((Number) flags).intValue();

        // The changed word is always derived from the constant 1, whatever the second invoke
        // argument holds.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);

        // The argument order differs from the constructor: the composer and changed come last.
        FolderVoteBannerKt.FolderVoteBanner(index, label, onClick, modifier, c, changed);
        return Unit.INSTANCE;
    }
}
