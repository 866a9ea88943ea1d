package app.compose.lambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import o2.j_2;
import o2.m2_2;

/**
 * Compose-compatible lambda wrapper around {@link StoryTooltipStateKt#StoryTooltipContent}.
 */
public final class ComposableLambdaWithThreeCallbacks implements Function2<j_2, Integer, Unit> {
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
   * is always the fixed m2_2.a(1).
   */
  @Override
  public Unit invoke(final j_2 composer, final Integer changedArg) {
    StoryTooltipStateKt.StoryTooltipContent(
        this.state, this.firstCallback, this.secondCallback, this.thirdCallback, composer,
        m2_2.a(1)
    );
    return Unit.INSTANCE;
  }
}
