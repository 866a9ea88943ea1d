/*
 * Holds the action list, the extra content object, two content lambdas and the modifier for
 * ActionButtons, and replays that call whenever the composition invokes it with a composer. Each
 * field is final and read only inside invoke, so every replay uses the values given at
 * construction.
 */
package app.compose.lambda;

import androidx.compose.ui.Modifier;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Compose-compatible lambda that renders {@link StoryActionButtonsKt#ActionButtons}.
 */
public final class ComposableLambdaWithList implements Function2<Composer, Integer, Unit> {
  /**
   * Only the reference is stored, so items added to or removed from this list later are seen by
   * the next invoke.
   */
  public final ArrayList actions;

  public final Object secondaryContent;

  /**
   * primaryContent and secondaryScope are raw Function2 values, passed through untouched as the
   * third and fourth arguments of ActionButtons.
   */
  public final Function2 primaryContent;

  public final Function2 secondaryScope;

  public final Modifier modifier;

  public ComposableLambdaWithList(
      final ArrayList actions,
      final Object secondaryContent,
      final Function2 primaryContent,
      final Function2 secondaryScope,
      final Modifier modifier,
      final int changed) {
    this.actions = actions;
    this.secondaryContent = secondaryContent;
    this.primaryContent = primaryContent;
    this.secondaryScope = secondaryScope;
    this.modifier = modifier;
  }

  /**
   * Passes the captured values in stored order, then the composer. The flags value is always the
   * constant RecomposeScopeImplKt.updateChangedFlags(24577).
   */
  @Override
  public Unit invoke(final Composer composer, final Integer changedArg) {
    StoryActionButtonsKt.ActionButtons(
        this.actions, this.secondaryContent, this.primaryContent, this.secondaryScope, this.modifier,
        composer, RecomposeScopeImplKt.updateChangedFlags(24577)
    );
    return Unit.INSTANCE;
  }
}
