/*
 * Component-side entry that receives the upload activity; UploadLifecycleCallback calls open once
 * per activity.
 */
package app.camera.ui;

import com.meltatec.feature.ralnenia_live_story.editor.ui.CalvaNoStoryUploadActivity;

public interface UploadScreenOpener {
    void open(CalvaNoStoryUploadActivity activity);
}
