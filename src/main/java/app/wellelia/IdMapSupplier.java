/*
 * Builds the analytics parameter map from the view model's review, goods and standard category
 * serial numbers. Each number is converted to a string as it is read.
 */
package app.wellelia;

import com.meltatec.feature.review_write_video.viewmodel.ReviewWriteVideoViewModel;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;

import app.tracking.ParamKey;

public final class IdMapSupplier implements Function0 {
    public final ReviewWriteVideoViewModel viewModel;

    public IdMapSupplier(ReviewWriteVideoViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        java.lang.Long reviewSno = viewModel.reviewSno;
        // A null id still yields an entry paired with null rather than being left out, and for
        // example a reviewSno of 42 becomes the string "42".
        Pair reviewPair = ParamKey.REVIEW_SNO.toPair(reviewSno != null ? reviewSno.toString() : null);
        java.lang.Long goodsSno = viewModel.goodsSno;
        Pair goodsPair = ParamKey.GOODS_SNO.toPair(goodsSno != null ? goodsSno.toString() : null);
        java.lang.Long categorySno = viewModel.categorySno;
        // The ids are read on each invocation, so the map reflects their current values, and its
        // three keys are distinct.
        return MapsKt.mapOf(reviewPair, goodsPair, ParamKey.STANDARD_CATEGORY_SNO.toPair(categorySno != null ? categorySno.toString() : null));
    }
}
