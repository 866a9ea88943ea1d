/*
 * Holds a video Uri, three callbacks and a modifier, and replays them into VideoPlayerScreen with
 * the supplied composer on each invoke.
 */
package app.selrovo;

import android.net.Uri;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ReviewWriteUriLambda implements Function2 {
	public final Uri uri;
	public final Function0 onBack;
	public final Function0 onSubmit;
	public final Function0 onClose;
	public final Modifier modifier;

	public ReviewWriteUriLambda(Uri uri, Function0 onBack, Function0 onSubmit, Function0 onClose, Modifier modifier, int mask) {
		this.uri = uri;
		this.onBack = onBack;
		this.onSubmit = onSubmit;
		this.onClose = onClose;
		this.modifier = modifier;
	}

	@Override
	public final Object invoke(Object composerArg, Object changedArg) {
		Composer composer = (Composer) composerArg;
		((Integer) changedArg).getClass();
		// The incoming changed value is only cast-checked as an Integer; the screen always gets
		// RecomposeScopeImplKt.updateChangedFlags(1).
		int changed = RecomposeScopeImplKt.updateChangedFlags(1);
		// The three Function0 callbacks are told apart only by position, so this order must stay
		// equal to VideoPlayerScreen's parameters.
		VideoPlayerScreenKt.VideoPlayerScreen(uri, this.onBack, onSubmit, onClose, modifier, composer, changed);
		return Unit.INSTANCE;
	}
}
