package app.ui3;

import app.compose.ChangedFlags;
import app.compose.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BoundEventInvoker implements Function2 {
	public final ComposeSheetFragment fragment;

	/**
	 * The changed value is not stored.
	 */
	public BoundEventInvoker(ComposeSheetFragment fragment, int changed) {
		this.fragment = fragment;
	}

	@Override
	public final Object invoke(Object composerArg, Object changedArg) {
		Composer composer = (Composer) composerArg;
		int flags = ChangedFlags.update(9);
		fragment.content(flags, composer);
		return Unit.INSTANCE;
	}
}
