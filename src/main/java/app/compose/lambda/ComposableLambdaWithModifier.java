package app.compose.lambda;

import androidx.compose.ui.d_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import o2.j_2;
import o2.m2_2;

/**
 * Compose-compatible lambda wrapper around {@link BadgeKt#Badge}.
 */
public final class ComposableLambdaWithModifier implements Function2<j_2, Integer, Unit> {
  public final int count;

  public final d_2 modifier;

  public ComposableLambdaWithModifier(
      final int count, final int changed, final d_2 modifier) {
    this.count = count;
    this.modifier = modifier;
  }

  @Override
  public Unit invoke(final j_2 composer, final Integer changedArg) {
    // Badge takes count, flags, modifier and composer in that order. The flags value here is
    // always m2_2.a(1).
    BadgeKt.Badge(
        this.count,
        m2_2.a(1),
        this.modifier,
        composer
    );
    return Unit.INSTANCE;
  }
}
