/*
 * Function2 that re-runs IconTextButton with a captured icon, its tint, a label, the label colour,
 * a click callback and a modifier. The flags are the stored changedFlags ORed with 1 and passed
 * through updateChangedFlags.
 */
package app.delivery.ui3;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class LabeledValueLambda implements Function2 {
    public final Modifier modifier;
    public final int icon;
    public final long iconTint;
    public final String text;
    public final long textColor;
    public final Function0 onClick;
    public final int changedFlags;

    /**
     * Each long follows its partner: icon then iconTint, text then textColor. Swapping the two
     * long arguments at a call site compiles but swaps the tint and the text colour.
     */
    public LabeledValueLambda(int i, long j, String str, long j2, Function0 function0, Modifier modifier, int i2) {
        this.icon = i;
        this.iconTint = j;
        this.text = str;
        this.textColor = j2;
        this.onClick = function0;
        this.modifier = modifier;
        this.changedFlags = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        GoodsDetailBottomNavigationKt.IconTextButton(icon, iconTint, text, textColor, onClick, modifier, composer, changed);
        return Unit.INSTANCE;
    }
}
