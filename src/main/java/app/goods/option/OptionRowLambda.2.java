package app.goods.option;

import com.meltatec.feature.ably.domain.dto.Option;
import com.meltatec.feature.ably.domain.dto.OptionComponent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Function2 that re-runs optionValue with the captured title, component, option, selection flag,
 * click handler and modifier.
 */
public final class OptionRowLambda implements Function2 {

    public final String title;

    public final OptionComponent optionComponent;

    public final Option option;

    public final boolean selected;

    public final Function0 onClick;

    public final androidx.compose.ui.d_2 modifier;

    public OptionRowLambda(String title, OptionComponent optionComponent, Option option, boolean selected, Function0 onClick, androidx.compose.ui.d_2 modifier, int i) {
        this.title = title;
        this.optionComponent = optionComponent;
        this.option = option;
        this.selected = selected;
        this.onClick = onClick;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerValue, Object changedValue) {
        o2.j_2 composer = (o2.j_2) composerValue;
        ((Integer) changedValue).intValue();
        // A fixed 1 is passed rather than stored flags, so every instance sends the same value.
        int changedFlags = o2.m2_2.a(1);
        OptionValueViews.optionValue(this.title, this.optionComponent, this.option, this.selected, this.onClick, this.modifier, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
