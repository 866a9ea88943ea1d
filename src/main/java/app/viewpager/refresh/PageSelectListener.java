/*
 * Keeps a pager and a page position in final fields, each set once at construction.
 */
package app.viewpager.refresh;

import androidx.viewpager2.widget.ViewPager2;

public final class PageSelectListener implements ViewPager2.i_2 {
   public final int position;
   public final ViewPager2 pager;

   public PageSelectListener(ViewPager2 pager, int position) {
      this.position = position;
      this.pager = pager;
   }
}
