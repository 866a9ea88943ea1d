/*
 * Click-style callback that starts background processing for the story editor. When the UI state
 * has background media, it first notifies the sticker listener that text is confirmed and the
 * gesture ended. It then launches an AffiliateClickFunction coroutine in the given scope.
 */
package app.camera.ui;

import app.backgroundrender.BackgroundProcessor;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import story.editor.StickerEditorListener;
import story.editor.StoryEditorUiState;
import story.editor.StoryMediaSource;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CoroutineLaunchCallback implements Function0 {
    public final Function2 onEventHandled;
    public final BackgroundProcessor processor;
    public final StoryEditorUiState uiState;
    public final StickerEditorListener actions;
    public final CoroutineScope scope;

    public CoroutineLaunchCallback(StoryEditorUiState uiState, StickerEditorListener actions, CoroutineScope scope, BackgroundProcessor processor, Function2 onEventHandled) {
        this.uiState = uiState;
        this.actions = actions;
        this.scope = scope;
        this.processor = processor;
        this.onEventHandled = onEventHandled;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        StoryEditorUiState uiState = this.uiState;
        StoryMediaSource background = uiState.background;
        // With no background media the call does nothing at all: no listener calls and no
        // coroutine.
        if (background != null) {
            StickerEditorListener actions = this.actions;
            actions.onTextConfirmed();
            actions.onGestureEnd();
            // The default mask 3 leaves context and start at their defaults. The job receives the
            // background read above, so a later change to uiState.background does not reach it.
            kotlinx.coroutines.BuildersKt.launch$default(this.scope, null, null, new AffiliateClickFunction(this.processor, background, uiState, this.onEventHandled, actions, null), 3, null);
        }
        return Unit.INSTANCE;
    }
}
