/*
 * Zero-argument callback that dismisses the FolderChoiceFragment and returns Unit, for use where a
 * Kotlin Function0 is expected.
 */
package app.ui3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissAction implements Function0 {
	public final FolderChoiceFragment fragment;

	public DismissAction(FolderChoiceFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final Object invoke() {
		fragment.dismiss();
		return Unit.INSTANCE;
	}
}
