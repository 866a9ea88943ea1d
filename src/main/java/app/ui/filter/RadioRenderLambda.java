/*
 * Draws a secondary filter radio tab from a stored label, selection flag, FilterRadio.Render
 * value, click handler and modifier, passed to filterRadioSecondaryTab each time it is invoked
 * with a Composer.
 */
package app.ui.filter;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import com.meltatec.feature.commerce.domain.dto.component.filter.FilterRadio;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RadioRenderLambda implements Function2 {
    public final String label;
    public final boolean selected;
    /**
     * Forwarded untouched to the drawing call; this class does not branch on it.
     */
    public final FilterRadio.Render render;
    public final Function0 onClick;
    public final Modifier modifier;

    public RadioRenderLambda(String str, boolean z, FilterRadio.Render render, Function0 function0, Modifier modifier, int i) {
        this.label = str;
        this.selected = z;
        this.render = render;
        this.onClick = function0;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        // Unlike RadioOptionLambda, no enabled flag goes into this call.
        FilterRadioComposablesKt.filterRadioSecondaryTab(this.label, this.selected, this.render, this.onClick, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
