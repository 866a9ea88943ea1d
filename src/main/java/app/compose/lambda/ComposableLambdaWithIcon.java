package app.compose.lambda;

import androidx.compose.ui.d_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import o2.j_2;
import o2.m2_2;

import w2.b_2;

/**
 * Compose-compatible lambda wrapper around {@link LabeledIconKt#LabeledIcon}.
 */
public final class ComposableLambdaWithIcon implements Function2<j_2, Integer, Unit> {
  public final String text;

  public final d_2 modifier;

  public final b_2 icon;

  public final int changed;

  public ComposableLambdaWithIcon(
      final String text,
      final d_2 modifier,
      final b_2 icon,
      final int changed) {
    this.text = text;
    this.modifier = modifier;
    this.icon = icon;
    this.changed = changed;
  }

  /**
   * Arguments go in the order text, modifier, icon, then composer and flags. Bit 0 of the stored
   * flags is set, so 2 becomes 3.
   */
  @Override
  public Unit invoke(final j_2 composer, final Integer changedArg) {
    LabeledIconKt.LabeledIcon(
        this.text, this.modifier, this.icon, composer,
        m2_2.a(this.changed | 1)
    );
    return Unit.INSTANCE;
  }
}
