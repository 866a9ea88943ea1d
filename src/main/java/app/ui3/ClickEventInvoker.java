package app.ui3;

import app.compose.ChangedFlags;
import app.compose.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ClickEventInvoker implements Function2 {
	public final ShareGoodsFragment fragment;

	/**
	 * The changed value is not stored.
	 */
	public ClickEventInvoker(ShareGoodsFragment fragment, int changed) {
		this.fragment = fragment;
	}

	@Override
	public final Object invoke(Object composerArg, Object changedArg) {
		Composer composer = (Composer) composerArg;
		int flags = ChangedFlags.update(1);
		fragment.overlayContent(flags, composer);
		return Unit.INSTANCE;
	}
}
