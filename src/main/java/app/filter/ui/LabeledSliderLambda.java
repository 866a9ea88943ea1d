/*
 * Rebuilds a ToggleFilterChip call from eleven captured values each time invoke runs with a
 * Composer. Nine fields are forwarded unchanged in declaration order, followed by the Composer,
 * the flags computed from width and finally content, passed as it is.
 */
package app.filter.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class LabeledSliderLambda implements Function2 {
    public final String weight2;
    public final String weight;
    public final Float rating;
    public final boolean hint;
    /**
     * composer here is a boolean passed fifth, after hint. It is unrelated to the Composer local
     * in invoke.
     */
    public final boolean composer;
    public final Function0 state;
    public final Modifier badges;
    public final float score;
    public final Function3 modifier;
    public final int width;
    public final int content;

    public LabeledSliderLambda(String weight2, String weight, Float rating, boolean hint, boolean composer, Function0 state, Modifier badges, float score,
            Function3 modifier, int width, int content) {
        this.weight2 = weight2;
        this.weight = weight;
        this.rating = rating;
        this.hint = hint;
        this.composer = composer;
        this.state = state;
        this.badges = badges;
        this.score = score;
        this.modifier = modifier;
        this.width = width;
        this.content = content;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Only width gets its lowest bit set, so a width of 8 gives updateChangedFlags(9). content
        // skips this step and goes straight to the last slot.
        int scoreValue = RecomposeScopeImplKt.updateChangedFlags(this.width | 1);
        ToggleFilterChipKt.ToggleFilterChip(this.weight2, this.weight, this.rating, this.hint, this.composer, this.state, this.badges, this.score, this.modifier, composer, scoreValue, this.content);
        return Unit.INSTANCE;
    }
}
