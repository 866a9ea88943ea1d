/*
 * Holds the arguments of AuthScreens.SocialLoginButtons so that call can be replayed later by a
 * Function2 that receives only a Composer and an Integer.
 */
package app.signup;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ContentSlotRenderer implements Function2 {
    public final Modifier $content;
    public final Function0 $contentModel;
    public final Function2 $footer;
    public final Function0 $onClick;

    public ContentSlotRenderer(Function2 footer, Function0 contentModel, Function0 onClick, Modifier content, int changed) {
        this.$footer = footer;
        this.$contentModel = contentModel;
        this.$onClick = onClick;
        this.$content = content;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        // Flags start from 1 on each call and ignore both the incoming integer and the changed
        // value given to the constructor.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        // Arguments go back in the order the constructor took them: footer, contentModel, onClick,
        // then the Modifier.
        AuthScreens.SocialLoginButtons(this.$footer, this.$contentModel, this.$onClick, this.$content, composer, changed);
        return Unit.INSTANCE;
    }
}
