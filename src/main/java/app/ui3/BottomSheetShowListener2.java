/*
 * When the bottom sheet dialog is shown, finds its design_bottom_sheet container, clears its
 * background and adjusts the BottomSheetBehavior attached to that view.
 */
package app.ui3;

import android.content.DialogInterface;
import android.view.View;
import android.widget.FrameLayout;

import com.garlatec.android.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class BottomSheetShowListener2 implements DialogInterface.OnShowListener {
	public final BottomSheetDialog dialog;

	public BottomSheetShowListener2(BottomSheetDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onShow(DialogInterface dialogInterface) {
		int i = ConfigBottomSheetFragment.STABILITY;
		View view = (FrameLayout) dialog.findViewById(R.id.design_bottom_sheet);
		// Color 0 is fully transparent, so only the sheet's content draws a background.
		view.setBackgroundColor(0);
		BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(view);
		bottomSheetBehavior.K = true;
		bottomSheetBehavior.N(3);
		bottomSheetBehavior.L(false);
	}
}
