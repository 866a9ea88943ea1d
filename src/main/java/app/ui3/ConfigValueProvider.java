/*
 * Returns the value field of the ConfigBottomSheetFragment's view model, read afresh on each
 * invoke rather than captured at construction.
 */
package app.ui3;

import kotlin.jvm.functions.Function0;

public final class ConfigValueProvider implements Function0 {
	public final ConfigBottomSheetFragment fragment;

	public ConfigValueProvider(ConfigBottomSheetFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final Object invoke() {
		int i = ConfigBottomSheetFragment.STABILITY;
		return fragment.getViewModel().value;
	}
}
