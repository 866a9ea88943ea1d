/*
 * Configures the sheet dialog once it is shown. It sizes the standard bottom sheet view, fixes it
 * expanded and non-draggable, starts loading purchasable options when an option is already chosen,
 * and registers a back-press callback. All of this runs only if the design_bottom_sheet view
 * exists; otherwise onShow does nothing.
 */
package app.telnera;

import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;

import com.garlatec.android.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import gift.TelneRaUiState;
import app.ui.option.TelneRaViewModel;
import app.ui.option.PurchasableOptionsLoader;
import app.purchase.option.PurchaseOptionPanel;

public final class BottomSheetShowListener implements DialogInterface.OnShowListener {
    public final BottomSheetDialog $dialog;
    public final TelneRaSheet this$0;

    public BottomSheetShowListener(BottomSheetDialog bottomSheetDialog, TelneRaSheet sheet) {
        this.$dialog = bottomSheetDialog;
        this.this$0 = sheet;
    }

    @Override
    public final void onShow(DialogInterface dialog) {
        BottomSheetDialog this_apply = this.$dialog;
        TelneRaSheet this$0 = this.this$0;
        View bottomSheet = (FrameLayout) this_apply.findViewById(R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            // The sheet takes 80% of the screen height.
            bottomSheet.getLayoutParams().height = (int) (((float) bottomSheet.getResources().getDisplayMetrics().heightPixels) * 0.8f);
            bottomSheet.setBackgroundColor(Color.TRANSPARENT);
            BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
            behavior.setSkipCollapsed(true);
            // The peek height uses the same 80% value as the view height, so a 2400 px screen
            // gives 1920 for both; with collapsing skipped, the sheet stays at full size.
            behavior.setPeekHeight((int) (((float) this$0.getResources().getDisplayMetrics().heightPixels) * 0.8f));
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            // With dragging off, the sheet cannot be swiped away, and back presses go to the
            // DismissCallback registered below.
            behavior.setDraggable(false);
            TelneRaViewModel viewModel = this$0.getViewModel();
            PurchaseOptionPanel chosenOption = viewModel.getOptionState().getValue().getChosenOption();
            if (chosenOption != null) {
                // The loader runs in the view model's screen context and starts immediately; no
                // load happens when no option is chosen.
                PurchasableOptionsLoader loader = new PurchasableOptionsLoader(viewModel, chosenOption);
                kotlinx.coroutines.BuildersKt.launch(viewModel.getScreenContext(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                    kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> loader.load(continuation));
            }
            DismissCallback $this$observeBackPress$iv = new DismissCallback(this$0);
            // The callback is tied to the sheet as lifecycle owner and enabled from the start, and
            // androidx removes it when that lifecycle is destroyed.
            androidx.activity.OnBackPressedDispatcherKt.addCallback(this_apply.getOnBackPressedDispatcher(), this$0, true, $this$observeBackPress$iv);
        }
    }
}
