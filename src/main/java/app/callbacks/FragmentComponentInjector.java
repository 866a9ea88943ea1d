/*
 * Component contract HiltFragmentBaseB uses to inject an EmojiBottomSheetFragment.
 */
package app.callbacks;

public interface FragmentComponentInjector {
    void injectEmojiBottomSheetFragment(EmojiBottomSheetFragment emojiBottomSheetFragment);
}
