package app.compose.lambda;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Compose-compatible lambda for rendering {@link CountLabelKt#CountLabel}.
 */
public final class ComposableLambdaWithIntAndModifier implements Function2<Composer, Integer, Unit> {
  public final int count;

  public final Modifier modifier;

  public final int changed;

  public ComposableLambdaWithIntAndModifier(
      final int count, final int changed, final Modifier modifier) {
    this.count = count;
    this.modifier = modifier;
    this.changed = changed;
  }

  @Override
  public Unit invoke(final Composer composer, final Integer changedArg) {
    // CountLabel takes the composer and then the flags last, like the other wrappers. Bit 0 of
    // the stored flags is set, so 8 becomes 9.
    CountLabelKt.CountLabel(
        this.count, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.modifier, composer
    );
    return Unit.INSTANCE;
  }
}
