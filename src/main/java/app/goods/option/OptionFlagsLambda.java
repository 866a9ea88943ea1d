/*
 * Stores a full argument set for GoodsOptionComponent and repeats that call whenever it is invoked
 * with a composer. The set is an option component, the enabled, selected, visible and sold-out
 * flags, click and long-click callbacks, and a modifier. Every call passes updateChangedFlags(1)
 * and a final 0, so the flags never depend on what was captured.
 */
package app.goods.option;

import androidx.compose.ui.Modifier;
import com.meltatec.feature.ably.domain.dto.OptionComponent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class OptionFlagsLambda implements Function2 {

    public final OptionComponent componentTC;

    public final boolean enabledTC;

    public final boolean selectedTC;

    public final boolean visibleTC;

    /**
     * This value is fixed at construction. SoldOutCheck, by contrast, reads the option's sold-out
     * state on each call.
     */
    public final boolean soldOutTC;

    public final Function0 onClickTC;

    public final Function0 onLongClickTC;

    public final Modifier modifierTC;

    /**
     * The four boolean parameters share one type, so swapping two of them here still compiles but
     * shows the wrong state. Keep the order the same as the order in which invoke forwards them.
     */
    public OptionFlagsLambda(OptionComponent optionComponent, boolean enabled, boolean selected, boolean visible, boolean soldOut, Function0 onClick, Function0 onLongClick, Modifier modifier, int changed) {
        this.componentTC = optionComponent;
        this.enabledTC = enabled;
        this.selectedTC = selected;
        this.visibleTC = visible;
        this.soldOutTC = soldOut;
        this.onClickTC = onClick;
        this.onLongClickTC = onLongClick;
        this.modifierTC = modifier;
    }

    /**
     * A first argument that is not a Composer throws ClassCastException at the cast.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        OptionComponentsKt.GoodsOptionComponent(this.componentTC, this.enabledTC, this.selectedTC, this.visibleTC, this.soldOutTC, this.onClickTC, this.onLongClickTC, this.modifierTC, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(1), 0);
        return Unit.INSTANCE;
    }
}
