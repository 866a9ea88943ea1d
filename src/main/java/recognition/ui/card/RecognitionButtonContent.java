/*
 * Compose content lambda that draws the card input panel with a stored enabled flag, click handler
 * and modifier.
 */
package recognition.ui.card;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

public final class RecognitionButtonContent implements Function2 {
    public final boolean enabled;
    public final Function0 onClick;
    public final Modifier modifier;
    /**
     * The leading int argument is not stored by the constructor.
     */
    public RecognitionButtonContent(int i, Modifier modifier, Function0 onClick, boolean enabled) {
        this.enabled = enabled;
        this.onClick = onClick;
        this.modifier = modifier;
    }
    @Override
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The incoming changed value is cast and ignored. The panel gets updateChangedFlags(385)
        // instead.
        int i = RecomposeScopeImplKt.updateChangedFlags(385);
        CardRecognitionSections.CardInputPanel(i, modifier, onClick, composer, enabled);
        return Unit.INSTANCE;
    }
}
