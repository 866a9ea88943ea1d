/*
 * Draws one filter radio coupon chip: invoked with a Composer, it forwards the stored label,
 * description, selection flag, click handler and modifier to filterRadioCouponChip and returns
 * Unit.
 */
package app.ui.filter;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TextButtonLambda implements Function2 {
    public final String label;
    public final String description;
    /**
     * Fixed at construction; a changed selection needs a new instance.
     */
    public final boolean selected;
    public final Function0 onClick;
    public final Modifier modifier;

    /**
     * The first String is the label, the second the description; swapping them compiles.
     */
    public TextButtonLambda(String str, String str2, boolean z, Function0 function0, Modifier modifier, int i) {
        this.label = str;
        this.description = str2;
        this.selected = z;
        this.onClick = function0;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        FilterRadioComposablesKt.filterRadioCouponChip(this.label, this.description, this.selected, this.onClick, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
