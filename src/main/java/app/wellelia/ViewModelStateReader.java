/*
 * Reads the view model's category id, forces its lazily created guide and then returns null.
 */
package app.wellelia;

import com.meltatec.feature.review_write_video.viewmodel.ReviewWriteGuide;
import com.meltatec.feature.review_write_video.viewmodel.ReviewWriteVideoViewModel;

import kotlin.jvm.functions.Function0;

public final class ViewModelStateReader implements Function0 {
    public final ReviewWriteVideoViewModel viewModel;

    public ViewModelStateReader(ReviewWriteVideoViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        // The values are only read; the result is always null.
        ReviewWriteVideoViewModel viewModel = this.viewModel;
        Long categorySno = viewModel.categorySno;
        // Reading the Lazy's value builds the guide on the first call, so this invocation has that
        // side effect even though the guide is discarded.
        ReviewWriteGuide guide = (ReviewWriteGuide) viewModel.guideLazy.getValue();
        return null;
    }
}
