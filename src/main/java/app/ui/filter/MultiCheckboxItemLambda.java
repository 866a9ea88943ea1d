/*
 * Draws one checkbox item chip by forwarding the captured MultiCheckboxItem, checked flag, click
 * handler and modifier to drawCheckboxItemChip whenever it is invoked with a Composer.
 */
package app.ui.filter;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import com.meltatec.feature.ably.domain.dto.component.filter.MultiCheckboxItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class MultiCheckboxItemLambda implements Function2 {
    public final MultiCheckboxItem item;
    /**
     * Fixed at construction; a change in checked state only shows through a new instance holding
     * the new value.
     */
    public final boolean checked;
    public final Function0 onClick;
    public final Modifier modifier;

    public MultiCheckboxItemLambda(MultiCheckboxItem multiCheckboxItem, boolean z, Function0 function0, Modifier modifier, int i) {
        this.item = multiCheckboxItem;
        this.checked = z;
        this.onClick = function0;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        // Returns Unit so the wrapper fits Function2's Object result.
        CheckboxComposables.drawCheckboxItemChip(this.item, this.checked, this.onClick, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
