/*
 * Stores every argument of a VerificationInputField call except the Composer and replays that call
 * each time invoke receives a Composer. Fourteen fields go over unchanged in declaration order,
 * from title2 to state. The three trailing ints are handled separately after the Composer. The
 * second argument of invoke is ignored, and Unit is returned.
 */
package app.ui.section;

import button.ButtonColor;

import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import search.ImageSearchState;

public final class SectionLambda implements Function2 {
    /**
     * title2, alignment and layoutText are all Strings, and modifier, content and redraw are all
     * booleans. Swapping two fields of the same type still compiles but sends each value to a
     * different parameter.
     */
    public final String title2;
    public final Function0 title3;
    public final KeyboardActions composables;
    public final KeyboardOptions placeholder;
    public final Function1 layout;
    public final Modifier contentDescription;
    public final String alignment;
    /**
     * modifier is a boolean passed eighth. The Modifier for the call is contentDescription.
     */
    public final boolean modifier;
    public final ButtonColor label;
    public final boolean content;
    public final boolean redraw;
    public final String layoutText;
    public final Function0 contentAction;
    public final ImageSearchState state;
    /**
     * title, height and item are ints that appear only after the Composer in the call. None of
     * them is among the fourteen forwarded values.
     */
    public final int title;
    public final int height;
    public final int item;

    public SectionLambda(String title2, Function0 title3, KeyboardActions composables, KeyboardOptions placeholder, Function1 layout, Modifier contentDescription, String alignment, boolean modifier,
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
        Composer composer = (Composer) obj;
        // Only title gets its lowest bit set, so 2 becomes 3. height goes through RecomposeScopeImplKt.updateChangedFlags without
        // that change, and item is passed raw. Keep these three ints in this order after the
        // composer.
        int i = RecomposeScopeImplKt.updateChangedFlags(this.title | 1);
        int style = RecomposeScopeImplKt.updateChangedFlags(this.height);
        VerificationInputFieldKt.VerificationInputField(this.title2, this.title3, this.composables, this.placeholder, this.layout, this.contentDescription, this.alignment, this.modifier, this.label, this.content, this.redraw, this.layoutText, this.contentAction, this.state, composer, i, style, this.item);
        return Unit.INSTANCE;
    }
}
