/*
 * Draws one filter radio tab: when invoked with a Composer it forwards the stored label, selected
 * and enabled flags, FilterRadio.Render value, click handler and modifier to filterRadioTab, then
 * returns Unit.
 */
package app.ui.filter;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import com.meltatec.feature.commerce.domain.dto.component.filter.FilterRadio;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RadioOptionLambda implements Function2 {
    public final String label;
    public final boolean selected;
    public final boolean enabled;
    /**
     * Passed through as is; this wrapper never inspects it.
     */
    public final FilterRadio.Render render;
    public final Function0 onClick;
    public final Modifier modifier;

    /**
     * Two boolean arguments: the first is selected, the second enabled; the compiler cannot catch
     * them swapped.
     */
    public RadioOptionLambda(String str, boolean z, boolean z2, FilterRadio.Render render, Function0 function0, Modifier modifier, int i) {
        this.label = str;
        this.selected = z;
        this.enabled = z2;
        this.render = render;
        this.onClick = function0;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        FilterRadioComposablesKt.filterRadioTab(this.label, this.selected, this.enabled, this.render, this.onClick, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
