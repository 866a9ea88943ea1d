package app.compose.lambda;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Compose-compatible lambda wrapper around {@link TooltipButtonKt#TooltipButton}.
 */
public final class ComposableLambdaWithText implements Function2<Composer, Integer, Unit> {
  public final String text;

  public final Function0<Unit> onClick;

  public final Function0<Unit> onLongClick;

  public final Modifier modifier;

  public final int changed;

  public ComposableLambdaWithText(
      final String text,
      final Function0<Unit> onClick,
      final Function0<Unit> onLongClick,
      final Modifier modifier,
      final int changed) {
    this.text = text;
    this.onClick = onClick;
    this.onLongClick = onLongClick;
    this.modifier = modifier;
    this.changed = changed;
  }

  /**
   * Redraws TooltipButton with the captured text and callbacks. Bit 0 of the stored flags is
   * always set before RecomposeScopeImplKt.updateChangedFlags, so 0 becomes 1 and 1 stays 1.
   */
  @Override
  public Unit invoke(final Composer composer, final Integer changedArg) {
    TooltipButtonKt.TooltipButton(
        this.text, this.onClick, this.onLongClick, this.modifier, composer,
        RecomposeScopeImplKt.updateChangedFlags(this.changed | 1)
    );
    return Unit.INSTANCE;
  }
}
