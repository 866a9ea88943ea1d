/*
 * Captures every argument BadgeWithTooltip needs (the count, tooltip text and id, three callbacks,
 * modifier and flags) so a recomposition can redraw it from invoke with only a composer. The
 * fields are final and read only when invoke runs, so each redraw uses exactly what was captured
 * at construction.
 */
package app.compose.lambda;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Compose-compatible lambda that renders {@link BadgeKt#BadgeWithTooltip}.
 */
public final class ComposableLambdaWithLongAndCallbacks implements Function2<Composer, Integer, Unit> {
  public final int count;

  public final String tooltipText;

  public final long tooltipId;

  public final Function0<Unit> onButtonClick;

  public final Function0<Unit> onButtonLongClick;

  public final Function0<Unit> onDismiss;

  public final Modifier modifier;

  public final int changed;

  public ComposableLambdaWithLongAndCallbacks(
      final int count,
      final String tooltipText,
      final long tooltipId,
      final Function0<Unit> onButtonClick,
      final Function0<Unit> onButtonLongClick,
      final Function0<Unit> onDismiss,
      final Modifier modifier,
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
  public Unit invoke(final Composer composer, final Integer changedArg) {
    // Arguments follow the field order, then the composer. The flags are the stored value with bit
    // 0 set, so a stored 0 becomes 1 and 7 stays 7, and the caller's changedArg is not used.
    BadgeKt.BadgeWithTooltip(
        this.count,
        this.tooltipText,
        this.tooltipId,
        this.onButtonClick,
        this.onButtonLongClick,
        this.onDismiss,
        this.modifier,
        composer,
        RecomposeScopeImplKt.updateChangedFlags(this.changed | 1)
    );
    return Unit.INSTANCE;
  }
}
