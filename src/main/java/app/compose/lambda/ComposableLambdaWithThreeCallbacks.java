package app.compose.lambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Compose-compatible lambda wrapper around {@link StoryTooltipStateKt#StoryTooltipContent}.
 */
public final class ComposableLambdaWithThreeCallbacks implements Function2<Composer, Integer, Unit> {
  public final StoryTooltipState state;

  public final Function0<Unit> firstCallback;

  public final Function0<Unit> secondCallback;

  public final Function0<Unit> thirdCallback;

  public ComposableLambdaWithThreeCallbacks(
      final StoryTooltipState state,
      final Function0<Unit> firstCallback,
      final Function0<Unit> secondCallback,
      final Function0<Unit> thirdCallback,
      final int changed) {
    this.state = state;
    this.firstCallback = firstCallback;
    this.secondCallback = secondCallback;
    this.thirdCallback = thirdCallback;
  }

  /**
   * Passes the state and the three callbacks in stored order, then the composer. The flags value
   * is always the fixed RecomposeScopeImplKt.updateChangedFlags(1).
   */
  @Override
  public Unit invoke(final Composer composer, final Integer changedArg) {
    StoryTooltipStateKt.StoryTooltipContent(
        this.state, this.firstCallback, this.secondCallback, this.thirdCallback, composer,
        RecomposeScopeImplKt.updateChangedFlags(1)
    );
    return Unit.INSTANCE;
  }
}
