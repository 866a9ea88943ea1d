/*
 * Forwards each AppBarLayout offset change into a ProducerScope channel with offer, which turns
 * the callbacks into a stream of Integer values. If the channel cannot take an offset at once,
 * that offset is dropped.
 */
package app.deeplink2;

import com.google.android.material.appbar.AppBarLayout;

import kotlinx.coroutines.channels.ProducerScope;

public final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
   public final ProducerScope<Integer> sheetRef;

   public AppBarOffsetListener(ProducerScope<Integer> sheetRef) {
      this.sheetRef = sheetRef;
   }

   @Override
   public final void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
      this.sheetRef.offer(offset);
   }
}
