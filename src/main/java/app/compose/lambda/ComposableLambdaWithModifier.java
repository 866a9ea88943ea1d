package app.compose.lambda;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Compose-compatible lambda wrapper around {@link BadgeKt#Badge}.
 */
public final class ComposableLambdaWithModifier implements Function2<Composer, Integer, Unit> {
  public final int count;

  public final Modifier modifier;

  public ComposableLambdaWithModifier(
      final int count, final int changed, final Modifier modifier) {
    this.count = count;
    this.modifier = modifier;
  }

  @Override
  public Unit invoke(final Composer composer, final Integer changedArg) {
    // Badge takes count, flags, modifier and composer in that order. The flags value here is
    // always RecomposeScopeImplKt.updateChangedFlags(1).
    BadgeKt.Badge(
        this.count,
        RecomposeScopeImplKt.updateChangedFlags(1),
        this.modifier,
        composer
    );
    return Unit.INSTANCE;
  }
}
