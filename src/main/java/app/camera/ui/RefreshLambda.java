/*
 * Gesture callback that ignores the event's content and asks the sticker editor listener to
 * refresh.
 */
package app.camera.ui;

import gesture.GestureEvent;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import story.editor.StickerEditorListener;

public final class RefreshLambda implements Function1 {
    public final StickerEditorListener listener;

    public RefreshLambda(StickerEditorListener listener) {
        this.listener = listener;
    }

    @Override
    public final Object invoke(Object event) {
        // The cast makes a non-GestureEvent argument throw ClassCastException before refresh runs.
        GestureEvent gestureEvent = (GestureEvent) event;
        this.listener.refresh();
        return Unit.INSTANCE;
    }
}
