/*
 * Holds the arguments of one DeliveryOptionHeader call so that the header can be drawn again later
 * from a composer alone. Calling invoke(composer, changed) repeats that call with the stored
 * delivery type, selected and enabled flags, select callback and modifier, then returns Unit.
 */
package app.goods.option;

import androidx.compose.ui.Modifier;
import com.meltatec.feature.commerce.domain.dto.DeliveryType;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class DeliveryTypeLambda implements Function2 {

    public final DeliveryType deliveryType;

    public final boolean selected;

    public final boolean enabled;

    public final Function1 onSelect;

    public final Modifier modifier;

    /**
     * These are the flags captured at construction, which invoke reuses with the lowest bit added.
     * For example, 4 becomes 5 before updateChangedFlags sees it.
     */
    public final int changedFlags;

    public DeliveryTypeLambda(DeliveryType deliveryType, boolean selected, boolean enabled, Function1 onSelect, Modifier modifier, int changedFlags) {
        this.deliveryType = deliveryType;
        this.selected = selected;
        this.enabled = enabled;
        this.onSelect = onSelect;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    /**
     * The flags come from changedFlags, not from the second argument. A first argument that is not
     * a Composer makes the cast throw ClassCastException.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        DeliveryOptionHeaderKt.DeliveryOptionHeader(this.deliveryType, this.selected, this.enabled, this.onSelect, this.modifier, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), 0);
        return Unit.INSTANCE;
    }
}
