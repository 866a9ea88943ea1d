/*
 * Recomposition block for the story selection screen. It keeps every argument of one
 * StorySelectionScreen call and replays them, with fresh flags, each time Compose calls it with a
 * composer.
 */
package app.camera.ui;

import android.net.Uri;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import story.editor.StickerEditorViewModel;
import story.editor.StoryGoodsViewModel;

public final class MediaLambda implements Function2 {
    public final StickerEditorViewModel viewModel;
    public final Function2 onResult;
    public final Function0 onBack;
    public final Function0 onClose;
    public final Uri mediaUri;
    public final boolean editing;
    public final StoryGoodsViewModel goodsViewModel;
    public final boolean loading;
    public final Function0 onDone;
    /**
     * Bit flags from the call being replayed; invoke combines them with 1.
     */
    public final int changed;
    /**
     * Passed through unchanged as the last argument of StorySelectionScreen.
     */
    public final int defaults;

    public MediaLambda(StickerEditorViewModel viewModel, Function2 onResult, Function0 onBack, Function0 onClose,
            Uri mediaUri, boolean editing, StoryGoodsViewModel goodsViewModel, boolean loading, Function0 onDone,
            int changed, int defaults) {
        this.viewModel = viewModel;
        this.onResult = onResult;
        this.onBack = onBack;
        this.onClose = onClose;
        this.mediaUri = mediaUri;
        this.editing = editing;
        this.goodsViewModel = goodsViewModel;
        this.loading = loading;
        this.onDone = onDone;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) flagsArg).getClass();
        // Sets the lowest bit of the stored flags before conversion, so changed = 6 becomes 7 and
        // changed = 7 stays 7. The incoming flagsArg is not used.
        int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        // The argument order must match StorySelectionScreen's parameter list exactly, ending with
        // composer, flags and defaults.
        StorySelectionScreenKt.StorySelectionScreen(viewModel, this.onResult, onBack, onClose, mediaUri, editing,
                goodsViewModel, loading, onDone, composer, flags, defaults);
        return Unit.INSTANCE;
    }
}
