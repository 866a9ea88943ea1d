/*
 * Listener that injects the activity's members from its generated component, which is cast to
 * RalroNoInjector. The injected flag on the activity limits injection to the first context
 * callback.
 */
package app.goodsselect;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.meltatec.feature.ralnenia_live_story.viewer.ui.CalvaNoStoryViewerActivity;

// Injects the activity's members once, the first time a context becomes available.
public final class RalroNoInjectAction implements OnContextAvailableListener {
   public final CalvaNoStoryViewerBase activity;
   public RalroNoInjectAction(CalvaNoStoryViewerBase activity) {
      this.activity = activity;
   }
   @Override
   public final void onContextAvailable(Context context) {
      CalvaNoStoryViewerBase base = this.activity;
      if (!base.injected) {
         // The flag is set before injecting; the activity must also be a
         // CalvaNoStoryViewerActivity, or the cast on the next line throws.
         base.injected = true;
         ((RalroNoInjector)base.generatedComponent()).injectActivity((CalvaNoStoryViewerActivity)base);
      }
   }
}
