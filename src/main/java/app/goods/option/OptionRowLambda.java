/*
 * Repeats GoodsOptionComponentSyroLix whenever it is given a composer. The call uses one option
 * component with its click callback, SyroLix view model, enabled, selected and visible flags,
 * info-click and long-click callbacks, and a modifier. Every call passes updateChangedFlags(1) and
 * a final 0, whatever values were stored.
 */
package app.goods.option;

import androidx.compose.ui.Modifier;
import com.meltatec.feature.ably.domain.dto.OptionComponent;
import syrolix.SyroLixViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class OptionRowLambda implements Function2 {

    public final OptionComponent optionComponent;

    public final Function0 onClick;

    public final SyroLixViewModel syroLixViewModel;

    public final boolean enabled;

    public final boolean selected;

    public final boolean visible;

    public final Function0 onInfoClick;

    public final Function0 onLongClick;

    public final Modifier modifier;

    /**
     * The order here differs from OptionFlagsLambda: the click callback and view model come before
     * the three booleans, and an info-click callback comes before the long click. The three
     * booleans share a type, so swapping them compiles but shows the wrong state.
     */
    public OptionRowLambda(OptionComponent optionComponent, Function0 onClick, SyroLixViewModel syroLixViewModel, boolean enabled, boolean selected, boolean visible, Function0 onInfoClick, Function0 onLongClick, Modifier modifier, int changed) {
        this.optionComponent = optionComponent;
        this.onClick = onClick;
        this.syroLixViewModel = syroLixViewModel;
        this.enabled = enabled;
        this.selected = selected;
        this.visible = visible;
        this.onInfoClick = onInfoClick;
        this.onLongClick = onLongClick;
        this.modifier = modifier;
    }

    /**
     * The composer argument must be a Composer, or the cast throws ClassCastException.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        OptionComponentsKt.GoodsOptionComponentSyroLix(this.optionComponent, this.onClick, this.syroLixViewModel, this.enabled, this.selected, this.visible, this.onInfoClick, this.onLongClick, this.modifier, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(1), 0);
        return Unit.INSTANCE;
    }
}
