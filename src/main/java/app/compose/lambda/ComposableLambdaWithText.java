package app.compose.lambda;

import androidx.compose.ui.d_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import o2.j_2;
import o2.m2_2;

/**
 * Compose-compatible lambda wrapper around {@link TooltipButtonKt#TooltipButton}.
 */
public final class ComposableLambdaWithText implements Function2<j_2, Integer, Unit> {
  public final String text;

  public final Function0<Unit> onClick;

  public final Function0<Unit> onLongClick;

  public final d_2 modifier;

  public final int changed;

  public ComposableLambdaWithText(
      final String text,
      final Function0<Unit> onClick,
      final Function0<Unit> onLongClick,
      final d_2 modifier,
      final int changed) {
    this.text = text;
    this.onClick = onClick;
    this.onLongClick = onLongClick;
    this.modifier = modifier;
    this.changed = changed;
  }

  /**
   * Redraws TooltipButton with the captured text and callbacks. Bit 0 of the stored flags is
   * always set before m2_2.a, so 0 becomes 1 and 1 stays 1.
   */
  @Override
  public Unit invoke(final j_2 composer, final Integer changedArg) {
    TooltipButtonKt.TooltipButton(
        this.text, this.onClick, this.onLongClick, this.modifier, composer,
        m2_2.a(this.changed | 1)
    );
    return Unit.INSTANCE;
  }
}
