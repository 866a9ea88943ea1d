/*
 * Holds the view model and modifier, and replays them into ReviewWriteVideoScreen with the
 * supplied composer on each invoke.
 */
package app.selrovo;

import com.meltatec.feature.review_write_video.viewmodel.ReviewWriteVideoViewModel;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ReviewWriteVideoLambda implements Function2 {
	public final ReviewWriteVideoViewModel viewModel;
	public final Modifier modifier;

	public ReviewWriteVideoLambda(ReviewWriteVideoViewModel viewModel, Modifier modifier, int mask) {
		this.viewModel = viewModel;
		this.modifier = modifier;
	}

	@Override
	public final Object invoke(Object composerArg, Object changedArg) {
		Composer composer = (Composer) composerArg;
		((Integer) changedArg).getClass();
		// The incoming changed value is only cast-checked as an Integer; the screen always
		// receives RecomposeScopeImplKt.updateChangedFlags(1) instead.
		int changed = RecomposeScopeImplKt.updateChangedFlags(1);
		// The same view model object is passed on every invoke, so the screen state lives in that
		// object.
		ReviewWriteVideoScreenKt.ReviewWriteVideoScreen(viewModel, modifier, composer, changed);
		return Unit.INSTANCE;
	}
}
