/*
 * Stores a DescriptionCard, an expand callback and a Modifier, and each invoke replays
 * DescriptionCardKt.DescriptionCard with them and the given composer.
 */
package app.flipcard.ui;

import com.meltatec.feature.ably.domain.dto.component.item.DescriptionCard;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class DescriptionCardContent implements Function2 {
    public final DescriptionCard description;
    public final Function0 onExpand;
    public final Modifier modifier;

    public DescriptionCardContent(DescriptionCard description, Function0 onExpand, Modifier modifier, int i) {
        this.description = description;
        this.onExpand = onExpand;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // The first argument must be a Composer and the second an Integer. Any other type makes a
        // cast throw ClassCastException, and a null second argument throws NullPointerException.
        Composer composer = (Composer) o;
        ((Integer) o1).getClass();
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        DescriptionCardKt.DescriptionCard(description, this.onExpand, modifier, composer, changed);
        return Unit.INSTANCE;
    }
}
