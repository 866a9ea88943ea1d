/*
 * Holds the editor UI state, the sticker listener, a modifier, a media URI and four callbacks. It
 * redraws the story screen with a new composer each time it is invoked. All fields are final, so
 * showing different state needs a new instance rather than a mutation.
 */
package app.camera.ui;

import android.net.Uri;

import androidx.compose.ui.Modifier;
import story.editor.StickerEditorListener;
import story.editor.StoryEditorUiState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

/**
 * Restart callback that calls RalroNoScreen again with the UI state, listener and callbacks
 * captured at construction.
 */
public final class StoryScreenUpdater implements Function2 {
    public final StoryEditorUiState uiState;
    public final StickerEditorListener actions;
    public final Modifier modifier;
    public final Uri mediaUri;
    public final Function0 onDismiss;
    public final Function0 onEditorReady;
    /**
     * The only two-argument callback here; it is passed through untouched, so its argument types
     * are fixed by the screen.
     */
    public final Function2 onCaptionChange;
    public final Function0 onBack;

    /**
     * The changed argument is not stored. Invoke always passes RecomposeScopeImplKt.updateChangedFlags(1), whatever value
     * arrives here.
     */
    public StoryScreenUpdater(StoryEditorUiState uiState, StickerEditorListener actions, Function2 onCaptionChange, Modifier modifier, Function0 onBack, Function0 onDismiss, Uri mediaUri, Function0 onEditorReady, int changed) {
        this.uiState = uiState;
        this.actions = actions;
        this.onCaptionChange = onCaptionChange;
        this.modifier = modifier;
        this.onBack = onBack;
        this.onDismiss = onDismiss;
        this.mediaUri = mediaUri;
        this.onEditorReady = onEditorReady;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object $composer, Object $changed) {
        Composer composer = (Composer) $composer;
        ((Integer) $changed).intValue();
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        // Argument order follows the constructor, not the field declarations. Keep the constructor
        // and this call aligned with the screen's parameter list.
        StoryComposables.RalroNoScreen(this.uiState, this.actions, this.onCaptionChange, this.modifier, this.onBack, this.onDismiss, this.mediaUri, this.onEditorReady, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
