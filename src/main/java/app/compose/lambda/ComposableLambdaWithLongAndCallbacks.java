package app.compose.lambda;

import androidx.compose.ui.d_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import o2.j_2;
import o2.m2_2;

/**
 * Compose-compatible lambda that renders {@link BadgeKt#BadgeWithTooltip}.
 */
public final class ComposableLambdaWithLongAndCallbacks implements Function2<j_2, Integer, Unit> {
  public final int count;

  public final String tooltipText;

  public final long tooltipId;

  public final Function0<Unit> onButtonClick;

  public final Function0<Unit> onButtonLongClick;

  public final Function0<Unit> onDismiss;

  public final d_2 modifier;

  public final int changed;

  public ComposableLambdaWithLongAndCallbacks(
      final int count,
      final String tooltipText,
      final long tooltipId,
      final Function0<Unit> onButtonClick,
      final Function0<Unit> onButtonLongClick,
      final Function0<Unit> onDismiss,
      final d_2 modifier,
      final int changed) {
    this.count = count;
    this.tooltipText = tooltipText;
    this.tooltipId = tooltipId;
    this.onButtonClick = onButtonClick;
    this.onButtonLongClick = onButtonLongClick;
    this.onDismiss = onDismiss;
    this.modifier = modifier;
    this.changed = changed;
  }

  @Override
  public Unit invoke(final j_2 composer, final Integer changedArg) {
    // Arguments follow field order: count, tooltip text and id, then the click, long-click and
    // dismiss callbacks, the modifier, and last the composer and flags. Bit 0 of the stored flags
    // is set, so 4 becomes 5.
    BadgeKt.BadgeWithTooltip(
        this.count,
        this.tooltipText,
        this.tooltipId,
        this.onButtonClick,
        this.onButtonLongClick,
        this.onDismiss,
        this.modifier,
        composer,
        m2_2.a(this.changed | 1)
    );
    return Unit.INSTANCE;
  }
}
