/*
 * Replays ProductInlineOptionViews.ProductInlineOptionGroupList with a captured group list,
 * selections map, selection callback and modifier, using the Composer passed to invoke.
 */
package app.goods.option;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class OptionListLambda2 implements Function2 {

    public final Modifier modifier;

    public final Function1 onSelect;

    public final Map selections;

    public final List groups;

    public final int changed;

    /**
     * The changed word is the only int kept; the list and map arrive as references and are stored
     * as given.
     */
    public OptionListLambda2(List groups, Map selections, Function1 onSelect, Modifier modifier, int changed) {
        this.groups = groups;
        this.selections = selections;
        this.onSelect = onSelect;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerValue, Object changedValue) {
        Composer composer = (Composer) composerValue;
        ((Integer) changedValue).intValue();
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        List list = this.groups;
        Map map = this.selections;
        Function1 function1 = this.onSelect;
        // The flags from updateChangedFlags(changed | 1) come before a literal 0 that ends the
        // call; a stored 6, for example, feeds 7 to updateChangedFlags.
        ProductInlineOptionViews.ProductInlineOptionGroupList(list, map, function1, this.modifier, composer, changedFlags, 0);
        return Unit.INSTANCE;
    }
}
