/*
 * Captures the text, modifier, icon lambda and flags for LabeledIcon so the composition can call
 * it again later with only a composer. invoke forwards the four stored values plus the composer to
 * LabeledIconKt.LabeledIcon.
 */
package app.compose.lambda;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * Compose-compatible lambda wrapper around {@link LabeledIconKt#LabeledIcon}.
 */
public final class ComposableLambdaWithIcon implements Function2<Composer, Integer, Unit> {
  public final String text;

  public final Modifier modifier;

  public final ComposableLambdaImpl icon;

  public final int changed;

  public ComposableLambdaWithIcon(
      final String text,
      final Modifier modifier,
      final ComposableLambdaImpl icon,
      final int changed) {
    this.text = text;
    this.modifier = modifier;
    this.icon = icon;
    this.changed = changed;
  }

  @Override
  public Unit invoke(final Composer composer, final Integer changedArg) {
    // The incoming changedArg is not used. The flags come from the stored value with bit 0 set, so
    // a stored 4 becomes 5 before updateChangedFlags.
    LabeledIconKt.LabeledIcon(
        this.text, this.modifier, this.icon, composer,
        RecomposeScopeImplKt.updateChangedFlags(this.changed | 1)
    );
    return Unit.INSTANCE;
  }
}
