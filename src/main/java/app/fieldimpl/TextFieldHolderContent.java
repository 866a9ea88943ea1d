package app.fieldimpl;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class TextFieldHolderContent implements Function2 {
    public final boolean enabled;
    public final Function0 content;
    public final Modifier modifier;

    public TextFieldHolderContent(int changed, Modifier modifier, Function0 content, boolean enabled) {
        this.enabled = enabled;
        this.content = content;
        this.modifier = modifier;
    }

    /**
     * Flags do not come from the caller: a fixed 49 always goes through update. The callee takes
     * enabled before the composer and the flags last.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer currentComposer = (Composer)composer;
        ((Integer)changed).intValue();
        boolean enabledValue = this.enabled;
        int flags = RecomposeScopeImplKt.updateChangedFlags(49);
        PasswordTextFieldKt.PasswordEyeIcon(this.modifier, this.content, enabledValue, currentComposer, flags);
        return Unit.INSTANCE;
    }
}
