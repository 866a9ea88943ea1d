package app.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import runtime.ChangedFlags;
import runtime.Composer;

/**
 * Renders the held fragment's emoji picker. renderEmojiPicker takes the flags before the composer.
 */
public final class ComposeFragmentLambda implements Function2 {

    public final EmojiBottomSheetFragment fragment;

    public ComposeFragmentLambda(EmojiBottomSheetFragment fragment, int changed) {
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        int changed = ChangedFlags.update(1);
        this.fragment.renderEmojiPicker(changed, composer);
        return Unit.INSTANCE;
    }
}
