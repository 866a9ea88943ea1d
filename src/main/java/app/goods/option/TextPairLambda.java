package app.goods.option;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Function2 that re-runs optionGroupHeader with the captured title, subtitle and modifier.
 */
public final class TextPairLambda implements Function2 {

    public final androidx.compose.ui.d_2 modifier;

    public final String subtitle;

    public final String title;

    public TextPairLambda(String title, String subtitle, androidx.compose.ui.d_2 modifier, int i) {
        this.title = title;
        this.subtitle = subtitle;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerValue, Object changedValue) {
        o2.j_2 composer = (o2.j_2) composerValue;
        ((Integer) changedValue).intValue();
        // A fixed constant is passed as the flags, the same for every instance.
        int changedFlags = o2.m2_2.a(385);
        String subtitle = this.subtitle;
        ProductInlineOptionViews.optionGroupHeader(this.title, subtitle, this.modifier, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
