/*
 * Resets the view transform and blur jobs of the page selected in a BlurEditorViewModel, and does
 * nothing when no page sits at the selected index.
 */
package app.callbacks;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import app.photopicker.BlurEditorViewModel;
import app.blur.BlurPhotoState;
import drawing.ShimmerState;
import androidx.compose.foundation.gestures.DragScope;

public final class ClearPageAction implements Function0 {

    public final BlurEditorViewModel viewModel;

    public ClearPageAction(BlurEditorViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        BlurEditorViewModel blurEditorViewModel = this.viewModel;
        // getOrNull yields null for an index outside the list, for example selectedIndex 3 with
        // two items, so the action then changes nothing.
        BlurPhotoState imageState = (BlurPhotoState) CollectionsKt.getOrNull((List) blurEditorViewModel.imageItems.state.getValue(), ((Number) blurEditorViewModel.selectedIndex.state.getValue()).intValue());
        if (imageState != null) {
            // Reset the current page's scale and offset, then drop its blur jobs
            ShimmerState shimmerState = imageState.shimmerState;
            shimmerState.scale.update(1.0F);
            shimmerState.offset.setValue(new DragScope(0L));
            imageState.blurJobs.clear();
        }
        // Unit is returned whether or not a page was reset.
        return Unit.INSTANCE;
    }
}
