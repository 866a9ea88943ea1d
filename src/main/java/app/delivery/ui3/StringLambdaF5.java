package app.delivery.ui3;

import androidx.compose.ui.d_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import runtime.ChangedFlags;
import runtime.Composer;

/**
 * Re-invokes CountdownTimerLabel with the captured long, text and modifier.
 */
public final class StringLambdaF5 implements Function2 {
    public final long id;
    public final d_2 modifier;
    public final String text;

    public StringLambdaF5(long j, String str, d_2 modifier, int i) {
        this.id = j;
        this.text = str;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // Here the flag value goes last, after the Composer, and is built from the constant 1.
        PromotionCountdownKt.CountdownTimerLabel(id, text, modifier, composer, ChangedFlags.update(1));
        return Unit.INSTANCE;
    }
}
