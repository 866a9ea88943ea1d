package app.viewpager.refresh;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

public final class ViewRelayoutTask implements Runnable {
   public final ViewPager2 pager;

   public ViewRelayoutTask(ViewPager2 pager) {
      this.pager = pager;
   }

   // Forces a measure and layout pass at the pager's current size.
   @Override
   public final void run() {
      int width = this.pager.getWidth();

      // The pager is measured at exactly its current width and height.
      int widthSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
      int height = this.pager.getHeight();

      int heightSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY);
      ViewPager2 target = this.pager;
      target.measure(widthSpec, heightSpec);
      // Lays out at the pager's existing bounds, so its own position does not change.
      int left = this.pager.getLeft();
      int top = this.pager.getTop();
      int right = this.pager.getRight();
      target = this.pager;
      target.layout(left, top, right, target.getBottom());
   }
}
