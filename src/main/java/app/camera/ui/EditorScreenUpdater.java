/*
 * Recomposition callback for the story editor screen. It keeps both view models, a content lambda,
 * close, save and goods-toggle callbacks, a URI, loading and visibility flags, plus the changed
 * and defaults ints. On invoke it calls EditorComposables.storyEditor with them. The changed value
 * is kept and merged into the flags, and defaults is passed through as given.
 */
package app.camera.ui;

import android.net.Uri;

import story.editor.StickerEditorViewModel;
import story.editor.StoryGoodsViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class EditorScreenUpdater implements Function2 {
    public final StickerEditorViewModel stickerEditorViewModel;
    public final boolean isVisible;
    public final Function2 content;
    public final Function0 onSave;
    public final Function0 onClose;
    public final boolean isLoading;
    public final Function0 toggleGoods;
    public final StoryGoodsViewModel storyGoodsViewModel;
    public final Uri uri;
    /**
     * Original changed flags from construction; invoke ORs them with 1, so 4 becomes 5.
     */
    public final int changed;
    /**
     * Passed unmodified as the last argument of storyEditor, after the composer and the flags.
     */
    public final int defaults;

    public EditorScreenUpdater(StickerEditorViewModel stickerEditorVM, Function2 content, Function0 onClose, Function0 onSave, Uri uri, boolean isLoading, StoryGoodsViewModel storyGoodsVM, boolean isVisible, Function0 toggleGoods, int changed, int defaults) {
        this.stickerEditorViewModel = stickerEditorVM;
        this.content = content;
        this.onClose = onClose;
        this.onSave = onSave;
        this.uri = uri;
        this.isLoading = isLoading;
        this.storyGoodsViewModel = storyGoodsVM;
        this.isVisible = isVisible;
        this.toggleGoods = toggleGoods;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object $composer, Object $changed) {
        Composer composer = (Composer) $composer;
        ((Integer) $changed).intValue();
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // Argument order follows the constructor, not the field declarations, with the composer
        // and flags inserted before defaults.
        EditorComposables.storyEditor(stickerEditorViewModel, content, onClose, onSave, uri, isLoading, storyGoodsViewModel, isVisible, toggleGoods, composer, changedFlags, defaults);
        return Unit.INSTANCE;
    }
}
