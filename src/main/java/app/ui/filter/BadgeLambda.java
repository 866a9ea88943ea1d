/*
 * Draws one filter headline tab: when invoked with a Composer it forwards the captured modifier,
 * icon id, badge count, label, badge text, click handler and selection flag to filterHeadlineTab
 * and returns Unit.
 */
package app.ui.filter;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BadgeLambda implements Function2 {
    public final String label;
    public final boolean selected;
    public final Function0 onClick;
    public final Modifier modifier;
    /**
     * Filled from the constructor's second String, not its first, which becomes the label.
     */
    public final String badgeText;
    public final Integer iconResId;
    public final Integer badgeCount;

    /**
     * Boxed Integer arguments may be null and go to the tab as given; the icon id comes before the
     * badge count.
     */
    public BadgeLambda(int i, Modifier modifier, Integer num, Integer num2, String str, String str2, Function0 function0, boolean z) {
        this.label = str;
        this.selected = z;
        this.onClick = function0;
        this.modifier = modifier;
        this.badgeText = str2;
        this.iconResId = num;
        this.badgeCount = num2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        // filterHeadlineTab takes the composer and then the flags last.
        FilterRadioComposablesKt.filterHeadlineTab(this.modifier, this.iconResId, this.badgeCount, this.label, this.badgeText, this.onClick, this.selected, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
