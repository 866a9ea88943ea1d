package app.ui.section;

import button.ButtonColor;

import g2.h2_2;
import g2.i2_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.d_2;
import o2.j_2;
import o2.m2_2;
import search.ImageSearchState;

/**
 * Calls VerificationInputField with fourteen stored values, then the composer and three ints.
 * Several neighbouring fields share a type, such as the String and boolean runs. Reordering them
 * compiles without error but shifts the values.
 */
public final class SectionLambda implements Function2 {
    public final String title2;
    public final Function0 title3;
    public final h2_2 composables;
    public final i2_2 placeholder;
    public final Function1 layout;
    public final d_2 contentDescription;
    public final String alignment;
    public final boolean modifier;
    public final ButtonColor label;
    public final boolean content;
    public final boolean redraw;
    public final String layoutText;
    public final Function0 contentAction;
    public final ImageSearchState state;
    public final int title;
    public final int height;
    public final int item;

    public SectionLambda(String title2, Function0 title3, h2_2 composables, i2_2 placeholder, Function1 layout, d_2 contentDescription, String alignment, boolean modifier,
            ButtonColor label, boolean content, boolean redraw, String layoutText, Function0 contentAction, ImageSearchState state, int title, int height, int item) {
        this.title2 = title2;
        this.title3 = title3;
        this.composables = composables;
        this.placeholder = placeholder;
        this.layout = layout;
        this.contentDescription = contentDescription;
        this.alignment = alignment;
        this.modifier = modifier;
        this.label = label;
        this.content = content;
        this.redraw = redraw;
        this.layoutText = layoutText;
        this.contentAction = contentAction;
        this.state = state;
        this.title = title;
        this.height = height;
        this.item = item;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        j_2 composer = (j_2) obj;
        // Only title gets its lowest bit set, so 2 becomes 3. height goes through m2_2.a without
        // that change, and item is passed raw. Keep these three ints in this order after the
        // composer.
        int i = m2_2.a(this.title | 1);
        int style = m2_2.a(this.height);
        VerificationInputFieldKt.VerificationInputField(this.title2, this.title3, this.composables, this.placeholder, this.layout, this.contentDescription, this.alignment, this.modifier, this.label, this.content, this.redraw, this.layoutText, this.contentAction, this.state, composer, i, style, this.item);
        return Unit.INSTANCE;
    }
}
