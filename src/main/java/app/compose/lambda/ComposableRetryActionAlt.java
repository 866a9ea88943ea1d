/*
 * Stores an action, a button and an index, and invoke passes the button and the boxed index to the
 * action, the same binding as ComposableRetryAction.
 */
package app.compose.lambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import story.StoryActionButton;

public final class ComposableRetryActionAlt implements Function0<Unit> {
  public final Function2<? super StoryActionButton, ? super Integer, Unit> action;

  public final StoryActionButton button;

  public final int index;

  public ComposableRetryActionAlt(
      final Function2<? super StoryActionButton, ? super Integer, Unit> action,
      final StoryActionButton button,
      final int index) {
    this.action = action;
    this.button = button;
    this.index = index;
  }

  @Override
  public Unit invoke() {
    StoryActionButton button = this.button;
    int index = this.index;
    // The action's return value is dropped, and invoke always returns Unit.INSTANCE.
    this.action.invoke(button, Integer.valueOf(index));
    return Unit.INSTANCE;
  }
}
