package app.compose.lambda;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import story.StoryActionButton;

/**
 * Compose-compatible lambda that renders {@link StoryActionButtonsKt#ActionButtonItem} with the
 * captured arguments.
 */
public final class ComposableLambdaWithKey implements Function2<Composer, Integer, Unit> {
  public final StoryActionButton action;

  public final Object actionKey;

  public final Function0<Unit> onClick;

  public final Function0<Unit> onLongClick;

  public final Modifier modifier;

  public final int changed;

  /**
   * Keeps every argument as given so the same item can be drawn again later.
   */
  public ComposableLambdaWithKey(
      final StoryActionButton action,
      final Object actionKey,
      final Function0<Unit> onClick,
      final Function0<Unit> onLongClick,
      final Modifier modifier,
      final int changed) {
    this.action = action;
    this.actionKey = actionKey;
    this.onClick = onClick;
    this.onLongClick = onLongClick;
    this.modifier = modifier;
    this.changed = changed;
  }

  /**
   * Redraws ActionButtonItem with the captured values and the caller's composer. Bit 0 of the
   * stored flags is set before RecomposeScopeImplKt.updateChangedFlags, so changed 6 becomes 7.
   */
  @Override
  public Unit invoke(final Composer composer, final Integer changedArg) {
    StoryActionButtonsKt.ActionButtonItem(
        this.action, this.actionKey, this.onClick, this.onLongClick, this.modifier, composer,
        RecomposeScopeImplKt.updateChangedFlags(this.changed | 1)
    );
    return Unit.INSTANCE;
  }
}
