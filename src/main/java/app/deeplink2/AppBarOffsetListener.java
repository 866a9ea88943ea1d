package app.deeplink2;

import com.google.android.material.appbar.AppBarLayout;

import app.coroutines.internal.DisplayActionSheetRef;

/**
 * Forwards every AppBarLayout offset, unchanged, to the sheet reference.
 */
public final class AppBarOffsetListener implements AppBarLayout.h_2 {
   public final DisplayActionSheetRef sheetRef;

   public AppBarOffsetListener(DisplayActionSheetRef sheetRef) {
      this.sheetRef = sheetRef;
   }

   @Override
   public final void a(int offset) {
      this.sheetRef.onOffsetChanged(offset);
   }
}
