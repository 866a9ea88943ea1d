/*
 * Compose invokes this callback with a Composer and a Number; it forwards the composer, with flags
 * from updateChangedFlags(1), to the held fragment.
 */
package app.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

/**
 * Renders the held fragment's emoji picker. renderEmojiPicker takes the composer before the flags.
 */
public final class ComposeFragmentLambda implements Function2 {

    /**
     * The same fragment is rendered on every invocation; nothing else is captured.
     */
    public final EmojiBottomSheetFragment fragment;

    public ComposeFragmentLambda(EmojiBottomSheetFragment fragment, int changed) {
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        this.fragment.renderEmojiPicker(composer, changed);
        return Unit.INSTANCE;
    }
}
