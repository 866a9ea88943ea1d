/*
 * Reruns renderScheme with a stored header, an expanded boolean and a modifier once a Composer is
 * supplied, returning Unit.
 */
package banner;

import com.meltatec.feature.ably.domain.dto.component.meta.ExpandableInfoHeader;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ExpandableInfoLambda implements Function2 {
    public ExpandableInfoLambda(ExpandableInfoHeader header, boolean expanded, Modifier modifier, int flags) {
        this.header = header;
        this.expanded = expanded;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object other) {
        Composer typedComposer = (Composer) composer;
        // The boolean is forwarded as given. The mask is updateChangedFlags(flags | 1), so stored
        // flags 48 give 49.
        ExpandableInfoHeaderComponents.renderScheme(this.header, this.expanded, this.modifier, typedComposer, (RecomposeScopeImplKt.updateChangedFlags(this.flags | 1)));
        return Unit.INSTANCE;
    }

    public final int flags;
    public final ExpandableInfoHeader header;
    public final boolean expanded;
    public final Modifier modifier;
}
