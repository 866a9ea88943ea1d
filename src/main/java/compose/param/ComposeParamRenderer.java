package compose.param;

import androidx.compose.ui.d_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import o2.j_2;
import o2.m2_2;

/**
 * Calls FolderVoteBanner again with the captured index, modifier, label and onClick, using the
 * changed value from the constant 1.
 */
public final class ComposeParamRenderer implements Function2 {
    public final int index;
    public final String label;
    public final Function0 onClick;
    public final d_2 modifier;

    public ComposeParamRenderer(int index, int flag, d_2 modifier, String label, Function0 onClick) {
        this.index = index;
        this.label = label;
        this.onClick = onClick;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object composer, Object flags) {
        j_2 c = (j_2) composer;
        ((Number) flags).intValue();

        int changed = m2_2.a(1);

        // The argument order differs from the constructor: changed comes second and the composer
        // comes last.
        FolderVoteBannerKt.FolderVoteBanner(index, changed, modifier, label, onClick, c);
        return Unit.INSTANCE;
    }
}
