/*
 * Compose lambda that redraws a ComposeSheetFragment's content. invoke casts its first argument to
 * Composer and passes flags from updateChangedFlags(9).
 */
package app.ui3;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BoundEventInvoker implements Function2 {
	public final ComposeSheetFragment fragment;

	public BoundEventInvoker(ComposeSheetFragment fragment, int changed) {
		this.fragment = fragment;
	}

	@Override
	public final Object invoke(Object composerArg, Object changedArg) {
		Composer composer = (Composer) composerArg;
		// changedArg is never read, so every call passes the same flags.
		int flags = RecomposeScopeImplKt.updateChangedFlags(9);
		fragment.content(composer, flags);
		return Unit.INSTANCE;
	}
}
