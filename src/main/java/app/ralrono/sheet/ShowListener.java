/*
 * Dialog show listener shared by two bottom sheets, with the constructor used deciding the id. For
 * the popup fragment (id 0), it subtracts the top and bottom system insets from the decor view
 * height and forces the sheet to that height. For the goods award sheet (id 1), it uses 60% of the
 * display height as the peek height. Both branches make the sheet transparent, skip the collapsed
 * state and expand the sheet.
 */
package app.ralrono.sheet;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.fragment.app.Fragment;

import app.activity.BaseBottomSheetDialog;
import app.ui3.GoodsAwardSheet;

import com.garlatec.android.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.WeakHashMap;

// Sizes and expands the bottom sheet once the dialog is shown.
public final class ShowListener implements DialogInterface.OnShowListener {
   public final int id;
   public final BottomSheetDialog dialog;
   public final BaseBottomSheetDialog fragment;

   public ShowListener(BottomSheetDialog dialog, GoodsAwardSheet fragment) {
      // id 1 selects the goods award sheet branch.
      this.id = 1;
      this.dialog = dialog;
      this.fragment = fragment;
   }

   public ShowListener(PopupDialogFragment fragment, BottomSheetDialog dialog) {
      // id 0 selects the popup branch, which sizes the sheet to the window.
      this.id = 0;
      this.fragment = fragment;
      this.dialog = dialog;
   }

   @Override
   public final void onShow(DialogInterface dialogInterface) {
      int id = this.id;
      BaseBottomSheetDialog fragment = this.fragment;
      BottomSheetDialog dialog = this.dialog;
      switch (id) {
         case 0: {
            Activity activity = ((PopupDialogFragment)fragment).getActivity();
            // A missing activity, window or decor view leaves the sheet untouched: no transparent
            // background, no resize and no expansion.
            if (activity != null) {
               Window window = activity.getWindow();
               if (window != null) {
                  View decorView = window.getDecorView();
                  if (decorView != null) {
                     WindowInsetsCompat insets = ViewCompat.getRootWindowInsets(decorView);
                     androidx.core.graphics.Insets barInsets;
                     if (insets != null) {
                        // Only the top and bottom of these insets are used below; left and right
                        // are ignored.
                        barInsets = insets.getInsets(519);
                     } else {
                        barInsets = null;
                     }
                     // The sheet fills the window minus the system bar insets.
                     int insetTotal = (barInsets != null ? barInsets.top : 0) + (barInsets != null ? barInsets.bottom : 0);
                     // For example, a 2400 px decor view with an 80 px top inset and a 120 px
                     // bottom inset gives 2200 px. Without root insets, the full decor height is
                     // used.
                     int sheetHeight = decorView.getHeight() - insetTotal;
                     // The dialog must contain the design_bottom_sheet container from the material
                     // BottomSheetDialog layout, and that container must be a FrameLayout.
                     View sheet = (FrameLayout)dialog.findViewById(R.id.design_bottom_sheet);
                     sheet.getLayoutParams().height = sheetHeight;
                     sheet.setBackgroundColor(Color.TRANSPARENT);
                     BottomSheetBehavior behavior = BottomSheetBehavior.from(sheet);
                     behavior.setSkipCollapsed(true);
                     // The peek height matches the forced sheet height, so the sheet shows in full
                     // at either resting height.
                     behavior.setPeekHeight(sheetHeight);
                     behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                  }
               }
            }

            return;
         }
         default: {
            // The fragment must be a GoodsAwardSheet, which only the id 1 constructor supplies;
            // any other type throws.
            Fragment host = (GoodsAwardSheet)fragment;
            View sheet = (FrameLayout)dialog.findViewById(R.id.design_bottom_sheet);
            sheet.setBackgroundColor(Color.TRANSPARENT);
            BottomSheetBehavior behavior = BottomSheetBehavior.from(sheet);
            behavior.setSkipCollapsed(true);
            // For example, a 2400 px display gives (int)(2400 × 0.6) = 1440 px, and the cast
            // truncates any fraction. The value comes from the whole display's metrics, not from
            // the window.
            behavior.setPeekHeight((int)(host.getResources().getDisplayMetrics().heightPixels * 0.6F));
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            return;
         }
      }
   }
}
