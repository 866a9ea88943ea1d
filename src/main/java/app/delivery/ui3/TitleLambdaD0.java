package app.delivery.ui3;

import androidx.compose.ui.d_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import runtime.ChangedFlags;
import runtime.Composer;

/**
 * Re-invokes AffiliateFloating with the captured title, action and modifier.
 */
public final class TitleLambdaD0 implements Function2 {
    public final Function0 action;
    public final d_2 modifier;
    public final String title;

    public TitleLambdaD0(int i, d_2 modifier, String str, Function0 function0) {
        this.title = str;
        this.action = function0;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // The flag value comes first and is built from the constant 1, so it is the same on every
        // call.
        AffiliateFloatingKt.AffiliateFloating(ChangedFlags.update(1), modifier, title, action, composer);
        return Unit.INSTANCE;
    }
}
