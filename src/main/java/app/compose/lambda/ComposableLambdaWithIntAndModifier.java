package app.compose.lambda;

import androidx.compose.ui.d_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import o2.j_2;
import o2.m2_2;

/**
 * Compose-compatible lambda for rendering {@link CountLabelKt#CountLabel}.
 */
public final class ComposableLambdaWithIntAndModifier implements Function2<j_2, Integer, Unit> {
  public final int count;

  public final d_2 modifier;

  public final int changed;

  public ComposableLambdaWithIntAndModifier(
      final int count, final int changed, final d_2 modifier) {
    this.count = count;
    this.modifier = modifier;
    this.changed = changed;
  }

  @Override
  public Unit invoke(final j_2 composer, final Integer changedArg) {
    // CountLabel takes the flags second and the composer last, unlike the other wrappers. Bit 0 of
    // the stored flags is set, so 8 becomes 9.
    CountLabelKt.CountLabel(
        this.count, m2_2.a(this.changed | 1), this.modifier, composer
    );
    return Unit.INSTANCE;
  }
}
