/*
 * Wraps a callback so that invoking it runs the wrapped callback, discards that result and always
 * returns Unit.INSTANCE.
 */
package app.component.screen;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionInvoker implements Function0 {
	public final Function0 action;

	public ActionInvoker(Function0 action) {
		this.action = action;
	}

	@Override
	public final Object invoke() {
		action.invoke();
		return Unit.INSTANCE;
	}
}
