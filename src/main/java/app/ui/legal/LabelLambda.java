/*
 * Recomposition block for the company info badge. It keeps the modifier, label and click callback
 * and replays CompanyInfoBadge with them.
 */
package app.ui.legal;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LabelLambda implements Function2 {
    public final String label;
    public final Modifier modifier;
    public final Function0 onClick;

    /**
     * After changed, the constructor parameters follow CompanyInfoBadge's order (modifier, then
     * label, then onClick), not the field order.
     */
    public LabelLambda(int changed, Modifier modifier, String label, Function0 onClick) {
        this.label = label;
        this.modifier = modifier;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        // flagsArg is only cast; the badge's flags come from the constant 1.
        Composer composer = (Composer) composerArg;
        ((Integer) flagsArg).getClass();
        // CompanyInfoBadge takes the composer and then the flags last.
        CompanyInfoSectionKt.CompanyInfoBadge(this.modifier, label, onClick, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
