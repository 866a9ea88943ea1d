/*
 * Sets the visible state to true when the view model's count is positive. It never sets false, so
 * a count of 0 leaves the state unchanged.
 */
package app.ui3;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class VisibilityUpdater implements Function0 {
	public final ShareGoodsFragment fragment;
	public final MutableState visible;

	public VisibilityUpdater(ShareGoodsFragment fragment, MutableState visible) {
		this.fragment = fragment;
		this.visible = visible;
	}

	@Override
	public final Object invoke() {
		if (this.fragment.getViewModel().count > 0) {
			Boolean value = Boolean.TRUE;
			visible.setValue(value);
		}
		return Unit.INSTANCE;
	}
}
