/*
 * Replays one OptionValueViews.optionValue call with a captured title, OptionComponent, Option,
 * selected flag, click callback and modifier, taking the Composer from invoke's first argument.
 */
package app.goods.option;

import com.meltatec.feature.ably.domain.dto.Option;
import com.meltatec.feature.ably.domain.dto.OptionComponent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class OptionRowLambda implements Function2 {

    public final String title;

    public final OptionComponent optionComponent;

    public final Option option;

    public final boolean selected;

    public final Function0 onClick;

    public final Modifier modifier;

    public OptionRowLambda(String title, OptionComponent optionComponent, Option option, boolean selected, Function0 onClick, Modifier modifier, int i) {
        this.title = title;
        this.optionComponent = optionComponent;
        this.option = option;
        this.selected = selected;
        this.onClick = onClick;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerValue, Object changedValue) {
        Composer composer = (Composer) composerValue;
        ((Integer) changedValue).intValue();
        // No changed word is stored, so updateChangedFlags always receives the constant 1 and
        // every run gives it the same input.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        // The flags are the last argument; optionValue gets no defaults word.
        OptionValueViews.optionValue(this.title, this.optionComponent, this.option, this.selected, this.onClick, this.modifier, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
