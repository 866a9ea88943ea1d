/*
 * Draws a share modal screen: invoked with a Composer, it forwards four stored strings, a dismiss
 * handler, a nested content lambda and a modifier to ShareScreenKt.shareModalScreen and returns
 * Unit.
 */
package app.ui.lambda;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LabeledContentLambda implements Function2 {
    public final String title;
    public final String description;
    public final String primaryLabel;
    public final String secondaryLabel;
    public final Function0 onDismiss;
    /**
     * A composable body passed on uninvoked; shareModalScreen chooses where and when it runs.
     */
    public final Function2 content;
    public final Modifier modifier;

    /**
     * Four String arguments map by position to title, description, primary label and secondary
     * label, so the compiler cannot catch a swap.
     */
    public LabeledContentLambda(String str, String str2, String str3, String str4, Function0 function0, Function2 function2, Modifier modifier, int i) {
        this.title = str;
        this.description = str2;
        this.primaryLabel = str3;
        this.secondaryLabel = str4;
        this.onDismiss = function0;
        this.content = function2;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ShareScreenKt.shareModalScreen(this.title, this.description, this.primaryLabel, this.secondaryLabel, this.onDismiss, this.content, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
