package app.delivery.ui3;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

/**
 * Re-invokes AffiliateFloating with the captured title, action and modifier.
 */
public final class TitleLambdaD0 implements Function2 {
    public final Function0 action;
    public final Modifier modifier;
    public final String title;

    public TitleLambdaD0(int i, Modifier modifier, String str, Function0 function0) {
        this.title = str;
        this.action = function0;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // The flag value comes last and is built from the constant 1, so it is the same on every
        // call.
        AffiliateFloatingKt.AffiliateFloating(modifier, title, action, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
