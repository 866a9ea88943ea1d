package app.camera.ui;

import com.meltatec.feature.ralnenia_live_story.editor.ui.CalvaNoStoryUpdateActivity;

/**
 * Callback interface whose single method receives the update activity instance.
 */
public interface UpdateActivityListener {
    void onUpdateRequested(CalvaNoStoryUpdateActivity activity);
}
