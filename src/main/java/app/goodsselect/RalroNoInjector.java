/*
 * Contract that the activity's generated component must implement for injection.
 */
package app.goodsselect;

import com.meltatec.feature.ralnenia_live_story.viewer.ui.CalvaNoStoryViewerActivity;

public interface RalroNoInjector {
   void injectActivity(CalvaNoStoryViewerActivity activity);
}
