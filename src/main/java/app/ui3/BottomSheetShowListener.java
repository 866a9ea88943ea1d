/*
 * Show listener that resizes the dialog's bottom-sheet container once the dialog appears. It sets
 * the container's height from the display height, gives it a fully transparent background, and
 * then configures its BottomSheetBehavior with a height taken from the parent fragment's
 * resources.
 */
package app.ui3;

import android.content.DialogInterface;
import android.content.res.Resources;
import android.view.View;
import android.widget.FrameLayout;

import com.garlatec.android.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetShowListener implements DialogInterface.OnShowListener {
    public final com.google.android.material.bottomsheet.BottomSheetDialog sheetDialog;
    public final CouponBottomSheet parentFragment;

    public BottomSheetShowListener(com.google.android.material.bottomsheet.BottomSheetDialog dialog, CouponBottomSheet couponBottomSheet) {
        this.sheetDialog = dialog;
        this.parentFragment = couponBottomSheet;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        // The dialog must contain a view with the id design_bottom_sheet. If it does not,
        // getResources on the next line throws NullPointerException.
        View findViewById = (FrameLayout) this.sheetDialog.findViewById(R.id.design_bottom_sheet);
        Resources resources = findViewById.getResources();
        // Sheet takes 90% of the screen height.
        findViewById.getLayoutParams().height = (int) (resources.getDisplayMetrics().heightPixels * 0.9f);
        findViewById.setBackgroundColor(0);
        BottomSheetBehavior behavior = BottomSheetBehavior.C(findViewById);
        behavior.K = true;
        Resources resources2 = this.parentFragment.getResources();
        // This uses the same 0.9 factor as the layout height, but reads the display metrics
        // through the parent fragment. For example, a display 2000 pixels tall gives 1800.
        behavior.M((int) (resources2.getDisplayMetrics().heightPixels * 0.9f));
        behavior.N(3);
    }
}
