/*
 * Captures a Modifier, a String and a boolean, then on every invoke calls renderLayout with them,
 * the Composer from the first argument and flags from updateChangedFlags(1).
 */
package app.filter.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class TitleLambda implements Function2 {
    public final boolean checked;
    /**
     * The field named composer holds the String passed second, while the field named state holds
     * the Modifier passed first.
     */
    public final String composer;
    public final Modifier state;

    public TitleLambda(int i, Modifier state, String str, boolean checked) {
        this.checked = checked;
        this.composer = str;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        OneCheckboxFilterComposables.renderLayout(this.state, this.composer, this.checked, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
