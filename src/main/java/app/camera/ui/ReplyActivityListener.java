/*
 * Callback interface whose single method receives the reply activity instance.
 */
package app.camera.ui;

import com.meltatec.feature.ralnenia_live_story.editor.ui.CalvaNoStoryReplyActivity;

public interface ReplyActivityListener {
    void onReplyRequested(CalvaNoStoryReplyActivity activity);
}
