package recognition.ui.card;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import o2.j_2;
import o2.m2_2;

public final class RecognitionButtonContent implements Function2 {
    public final boolean enabled;
    public final Function0 onClick;
    public final androidx.compose.ui.d_2 modifier;
    /**
     * The int parameter is unused. Argument order differs from the field order, so match callers
     * by type.
     */
    public RecognitionButtonContent(int i, androidx.compose.ui.d_2 modifier, Function0 onClick, boolean enabled) {
        this.enabled = enabled;
        this.onClick = onClick;
        this.modifier = modifier;
    }
    @Override
    public Object invoke(Object obj, Object obj2) {
        j_2 composer = (j_2) obj;
        ((Integer) obj2).intValue();
        int i = m2_2.a(385);
        CardRecognitionSections.CardInputPanel(i, modifier, onClick, composer, enabled);
        return Unit.INSTANCE;
    }
}
