package story.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import o2.j_2;
import o2.m2_2;

import w2.b_2;

/**
 * Keeps text, callback, modifier and state for StoryTooltip, in that call order.
 */
public final class StringActionContent implements Function2 {

    public final String text;

    public final Function0 onClick;

    public final androidx.compose.ui.d_2 modifier;

    public final b_2 state;

    public final int flags;

    public StringActionContent(String text, Function0 onClick, androidx.compose.ui.d_2 modifier, b_2 state, int flags) {
        this.text = text;
        this.onClick = onClick;
        this.modifier = modifier;
        this.state = state;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        j_2 composer = (j_2) p0;
        ((Integer) p1).intValue();
        // The low bit is forced on and the other bits of the stored flags survive, so 8 becomes 9.
        int i = m2_2.a(this.flags | 1);
        StoryTooltipKt.StoryTooltip(text, onClick, modifier, state, composer, i);
        return Unit.INSTANCE;
    }
}
