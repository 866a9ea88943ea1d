/*
 * Reruns ExpandableInfoHeaderComponents.renderHeader with a stored toggle callback, header, expand
 * callback and modifier when given a Composer, returning Unit.
 */
package banner;

import com.meltatec.feature.ably.domain.dto.component.meta.ExpandableInfoHeader;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ExpandableHeaderLambda implements Function2 {
    public ExpandableHeaderLambda(Function0 onToggle, ExpandableInfoHeader header, Function1 onExpand, Modifier modifier, int flags) {
        this.onToggle = onToggle;
        this.header = header;
        this.onExpand = onExpand;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composer, Object other) {
        Composer typedComposer = (Composer) composer;
        // The mask comes from the constant 3073, not from the constructor's flags. 3073 is odd, so
        // its low bit is set.
        int changed = RecomposeScopeImplKt.updateChangedFlags(3073);
        // The arguments follow renderHeader's order: the Function0 first, then the header, the
        // Function1, the modifier, the Composer and the mask.
        ExpandableInfoHeaderComponents.renderHeader(this.onToggle, this.header, this.onExpand, this.modifier, typedComposer, changed);
        return Unit.INSTANCE;
    }

    public final Function0 onToggle;
    public final ExpandableInfoHeader header;
    public final Function1 onExpand;
    public final Modifier modifier;
}
