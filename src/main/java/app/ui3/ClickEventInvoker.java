/*
 * Compose lambda that calls a ShareGoodsFragment's overlayContent with the invoking Composer and
 * flags from updateChangedFlags(1).
 */
package app.ui3;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ClickEventInvoker implements Function2 {
	public final ShareGoodsFragment fragment;

	public ClickEventInvoker(ShareGoodsFragment fragment, int changed) {
		this.fragment = fragment;
	}

	@Override
	public final Object invoke(Object composerArg, Object changedArg) {
		Composer composer = (Composer) composerArg;
		// The incoming changed argument is ignored, so the flags are constant on every call.
		int flags = RecomposeScopeImplKt.updateChangedFlags(1);
		fragment.overlayContent(composer, flags);
		return Unit.INSTANCE;
	}
}
