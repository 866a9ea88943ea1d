/*
 * Replays TextOptionComponent.show with a captured option name, text, edit callback, change
 * callback and modifier. It takes the Composer from invoke and ends the call with a flags word and
 * the stored defaults word.
 */
package app.goods.option;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class TitleLambda implements Function2 {

    public final String optionName;

    public final String text;

    public final Function0 editPress;

    public final Function1 onChanged;

    public final Modifier modifier;

    public final int changed;

    public final int defaults;

    /**
     * optionName and text are both Strings, so swapping them here compiles but puts each in the
     * other's place.
     */
    public TitleLambda(String optionName, String text, Function0 editPress, Function1 onChanged, Modifier modifier, int changed, int defaults) {
        this.optionName = optionName;
        this.text = text;
        this.editPress = editPress;
        this.onChanged = onChanged;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerValue, Object changedValue) {
        Composer composer = (Composer) composerValue;
        ((Integer) changedValue).intValue();
        // A stored 4 reaches updateChangedFlags as 5; defaults stays as stored and follows the
        // flags.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        Function0 function0 = this.editPress;
        Function1 function1 = this.onChanged;
        TextOptionComponent.show(this.optionName, this.text, function0, function1, this.modifier, composer, changedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}
