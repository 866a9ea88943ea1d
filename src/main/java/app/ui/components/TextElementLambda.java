/*
 * Function2 that, given a Composer, renders the captured ComponentOneLineDynamic.Element.Text
 * through OneLineText and returns Unit.
 */
package app.ui.components;

import com.meltatec.feature.ably.domain.dto.component.header.ComponentOneLineDynamic;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class TextElementLambda implements Function2 {
    public final ComponentOneLineDynamic.Element.Text text;

    public TextElementLambda(ComponentOneLineDynamic.Element.Text text, int i) {
        this.text = text;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The int argument of invoke is only unboxed, and the changed flags passed on are always
        // updateChangedFlags(1).
        OneLineComponentKt.OneLineText(this.text, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
