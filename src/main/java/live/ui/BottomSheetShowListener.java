/*
 * When its dialog appears, it resizes the bottom-sheet container to 80% of the display height and
 * makes the container's background transparent. It then pins the sheet fully expanded so the user
 * cannot drag it.
 */
package live.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.widget.FrameLayout;

import com.garlatec.android.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class BottomSheetShowListener implements DialogInterface.OnShowListener {
    public final BottomSheetDialog bottomSheetDialog;

    public BottomSheetShowListener(BottomSheetDialog dialog, GoodsSheetFragment goodsSheetFragment) {
        this.bottomSheetDialog = dialog;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        DisplayMetrics displayMetrics;
        FrameLayout frameLayout = (FrameLayout) this.bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
        Context context = frameLayout.getContext();
        if (context != null) {
            Resources resources = context.getResources();
            if (resources != null && (displayMetrics = resources.getDisplayMetrics()) != null) {
                // The height comes from the display height, truncated to an int. For example, 2000
                // pixels gives 1600. If the context, resources or metrics are null, the height
                // stays as the layout params had it.
                frameLayout.getLayoutParams().height = (int) (displayMetrics.heightPixels * 0.8f);
            }
        }
        frameLayout.setBackgroundColor(Color.TRANSPARENT);
        BottomSheetBehavior behavior = BottomSheetBehavior.from(frameLayout);
        // The peek height equals the sheet's own height, so the collapsed and expanded positions
        // match.
        behavior.setPeekHeight(frameLayout.getLayoutParams().height);
        // Skipping the collapsed state and turning off dragging keep the sheet at its expanded
        // size until it is dismissed another way.
        behavior.setSkipCollapsed(true);
        behavior.setDraggable(false);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }
}
