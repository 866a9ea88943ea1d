package app.compose.lambda;

import androidx.compose.ui.d_2;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import o2.j_2;
import o2.m2_2;

/**
 * Compose-compatible lambda that renders {@link StoryActionButtonsKt#ActionButtons}.
 */
public final class ComposableLambdaWithList implements Function2<j_2, Integer, Unit> {
  /**
   * These are raw types, so the compiler checks neither list element types nor function parameter
   * types for these values.
   */
  public final ArrayList actions;

  public final Object secondaryContent;

  public final Function2 primaryContent;

  public final Function2 secondaryScope;

  public final d_2 modifier;

  public ComposableLambdaWithList(
      final ArrayList actions,
      final Object secondaryContent,
      final Function2 primaryContent,
      final Function2 secondaryScope,
      final d_2 modifier,
      final int changed) {
    this.actions = actions;
    this.secondaryContent = secondaryContent;
    this.primaryContent = primaryContent;
    this.secondaryScope = secondaryScope;
    this.modifier = modifier;
  }

  /**
   * Passes the captured values in stored order, then the composer. The flags value is always the
   * constant m2_2.a(24577).
   */
  @Override
  public Unit invoke(final j_2 composer, final Integer changedArg) {
    StoryActionButtonsKt.ActionButtons(
        this.actions, this.secondaryContent, this.primaryContent, this.secondaryScope, this.modifier,
        composer, m2_2.a(24577)
    );
    return Unit.INSTANCE;
  }
}
