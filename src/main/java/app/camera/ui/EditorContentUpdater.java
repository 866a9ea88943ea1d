/*
 * Recomposition callback that draws EditorComposables.toggleSection again. It uses the two
 * captured view models and the composable content lambda. Unlike several sibling updaters, it
 * keeps the changed value from construction and folds it into the flags.
 */
package app.camera.ui;

import story.editor.StickerEditorViewModel;
import story.editor.StoryGoodsViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class EditorContentUpdater implements Function2 {
    public final StickerEditorViewModel stickerEditorViewModel;
    public final StoryGoodsViewModel storyGoodsViewModel;
    public final ComposableLambda content;
    /**
     * Kept so that invoke can pass the caller's original flags on rather than a fixed constant.
     */
    public final int changed;

    public EditorContentUpdater(StickerEditorViewModel stickerEditorVM, StoryGoodsViewModel storyGoodsVM, ComposableLambda content, int changed) {
        this.stickerEditorViewModel = stickerEditorVM;
        this.storyGoodsViewModel = storyGoodsVM;
        this.content = content;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object $changed) {
        Composer composer2 = (Composer) composer;
        ((Integer) $changed).intValue();
        // The stored changed value is ORed with 1 before updateChangedFlags: for example, 6
        // becomes 7, and 1 stays 1. The incoming $changed is ignored.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        EditorComposables.toggleSection(this.stickerEditorViewModel, this.storyGoodsViewModel, this.content, composer2, changedFlags);
        return Unit.INSTANCE;
    }
}
