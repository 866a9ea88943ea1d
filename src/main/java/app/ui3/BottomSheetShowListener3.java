/*
 * Sets up the option bottom sheet once its dialog is shown. onShow finds the Material sheet frame,
 * sizes it from the fragment's FilterViewModel, configures its BottomSheetBehavior and stores the
 * frame in sheetContainer. It then starts OptionPurchaseUpdate in the view model scope, and
 * SheetLifecycleLambda and StartedStateCollector in the view lifecycle scope. Finally it hands the
 * dialog's back-press dispatcher, the fragment and a WebViewConfigurator to
 * OnBackPressedDispatcherKt. If the frame, context, resources or display metrics are missing,
 * nothing happens.
 */
package app.ui3;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.LiveData;
import com.garlatec.android.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import app.offer.tracking.BannerInfo;
import app.ui.option.FilterViewModel;
import app.ui.option.OptionPurchaseUpdate;
import webview.WebViewConfigurator;

import java.util.List;

public final class BottomSheetShowListener3 implements DialogInterface.OnShowListener {
    /**
     * Dialog that is searched for the sheet frame and whose back-press dispatcher is used.
     */
    public final BottomSheetDialog sheet;
    public final OptionBottomSheetFragment fragment;

    public BottomSheetShowListener3(BottomSheetDialog sheet, OptionBottomSheetFragment fragment) {
        this.sheet = sheet;
        this.fragment = fragment;
    }

    @Override
    public final void onShow(DialogInterface dialog) {
        BottomSheetDialog sheetDialog = this.sheet;
        // design_bottom_sheet is the id of the Material sheet container; a dialog without it
        // yields null and onShow stops here.
        FrameLayout sheetView = (FrameLayout) sheetDialog.findViewById(R.id.design_bottom_sheet);
        if (sheetView != null) {
            OptionBottomSheetFragment fragment = this.fragment;
            Context context = fragment.getContext();
            if (context != null) {
                Resources resources = context.getResources();
                if (resources != null) {
                    DisplayMetrics dm = resources.getDisplayMetrics();
                    if (dm != null) {
                        // The same computed height is written to the layout params and passed to
                        // behavior.M, so both use one value.
                        int computedHeight = OptionBottomSheetFragment.computeSheetHeight(
                            fragment.getOptionViewModel().primaryHeight,
                            fragment.getOptionViewModel().secondaryHeight,
                            (Boolean) fragment.getOptionViewModel().sheetState.expanded.state.getValue(),
                            dm);
                        sheetView.getLayoutParams().height = computedHeight;
                        // Color 0 is fully transparent, so only what is drawn inside the frame
                        // shows.
                        sheetView.setBackgroundColor(0);
                        BottomSheetBehavior behavior = BottomSheetBehavior.from(sheetView);
                        behavior.M(computedHeight);
                        behavior.K = true;
                        behavior.N(BottomSheetBehavior.STATE_EXPANDED);
                        behavior.L(false);
                        // Negated banner flag: an enabled banner gives false, a disabled one gives
                        // true. A null banner state value throws when isEnabled is called.
                        behavior.L = !((BannerInfo) fragment.getOptionViewModel().bannerState.state.getValue()).isEnabled();
                        // Set only after the behavior is configured, and only when every lookup
                        // above succeeded.
                        fragment.sheetContainer = sheetView;
                        FilterViewModel vm = fragment.getOptionViewModel();
                        // Read once here and passed, together with the view model, to
                        // OptionPurchaseUpdate.
                        List list = (List) vm.purchaseOptions.state.getValue();
                        kotlinx.coroutines.BuildersKt.launch$default(vm.scope, null, null, new OptionPurchaseUpdate(list, vm, null), 3, null);
                        LiveData<LifecycleOwner> lifecycleOwnerLiveData = fragment.getViewLifecycleOwnerLiveData();
                        // Null when the fragment has no view at this moment; then this coroutine
                        // is not started.
                        LifecycleOwner owner = (LifecycleOwner) lifecycleOwnerLiveData.getValue();
                        if (owner != null) {
                            // Runs in the view lifecycle scope, so it is cancelled when that
                            // lifecycle is destroyed.
                            kotlinx.coroutines.BuildersKt.launch$default(LifecycleOwnerKt.getLifecycleScope(owner), null, null, new SheetLifecycleLambda(fragment, dm, sheetView, null), 3, null);
                        }
                        LiveData<LifecycleOwner> lifecycleOwnerLiveData2 = fragment.getViewLifecycleOwnerLiveData();
                        LifecycleOwner owner2 = (LifecycleOwner) lifecycleOwnerLiveData2.getValue();
                        if (owner2 != null) {
                            kotlinx.coroutines.BuildersKt.launch$default(LifecycleOwnerKt.getLifecycleScope(owner2), null, null, new StartedStateCollector(fragment, null), 3, null);
                        }
                        androidx.activity.OnBackPressedDispatcherKt.a(sheetDialog.getOnBackPressedDispatcher(), fragment,
                            new WebViewConfigurator(fragment, 1));
                    }
                }
            }
        }
    }
}
