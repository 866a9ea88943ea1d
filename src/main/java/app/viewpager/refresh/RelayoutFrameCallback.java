/*
 * When a frame arrives, posts a task that measures and lays out the pager again at its current
 * size, then clears BannerLayoutBlock's static pendingFrame.
 */
package app.viewpager.refresh;

import android.view.Choreographer;

import androidx.viewpager2.widget.ViewPager2;

public final class RelayoutFrameCallback implements Choreographer.FrameCallback {
   public final ViewPager2 pager;

   public RelayoutFrameCallback(ViewPager2 pager) {
      this.pager = pager;
   }

   @Override
   public final void doFrame(long frameTimeNanos) {
      ViewPager2 target = this.pager;
      ViewRelayoutTask task = new ViewRelayoutTask(target);
      // The task runs later from the pager's message queue, after this frame callback has
      // returned.
      target.post(task);
      BannerLayoutBlock.pendingFrame = null;
   }
}
