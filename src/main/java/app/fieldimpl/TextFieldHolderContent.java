package app.fieldimpl;

import androidx.compose.ui.d_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import runtime.ChangedFlags;
import runtime.Composer;

public final class TextFieldHolderContent implements Function2 {
    public final boolean enabled;
    public final Function0 content;
    public final d_2 modifier;

    public TextFieldHolderContent(int changed, d_2 modifier, Function0 content, boolean enabled) {
        this.enabled = enabled;
        this.content = content;
        this.modifier = modifier;
    }

    /**
     * Flags do not come from the caller: a fixed 49 always goes through update. The callee takes
     * the flags first and enabled last.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer currentComposer = (Composer)composer;
        ((Integer)changed).intValue();
        boolean enabledValue = this.enabled;
        int flags = ChangedFlags.update(49);
        PasswordTextFieldKt.PasswordEyeIcon(flags, this.modifier, this.content, currentComposer, enabledValue);
        return Unit.INSTANCE;
    }
}
