package app.compose.lambda;

import androidx.compose.ui.d_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import o2.j_2;
import o2.m2_2;

/**
 * Compose-compatible lambda wrapper around {@link LikeButtonKt#LikeButton}.
 */
public final class ComposableLambdaWithToggle implements Function2<j_2, Integer, Unit> {
  public final d_2 modifier;

  public final Function0<Unit> onToggle;

  public final boolean liked;

  public ComposableLambdaWithToggle(
      final int changed,
      final d_2 modifier,
      final Function0<Unit> onToggle,
      final boolean liked) {
    this.modifier = modifier;
    this.onToggle = onToggle;
    this.liked = liked;
  }

  @Override
  public Unit invoke(final j_2 composer, final Integer changedArg) {
    // The flags value is always the fixed m2_2.a(1). LikeButton takes the flags first and the
    // liked state last, after the composer, so its argument order differs from the other wrappers.
    int updatedChanged = m2_2.a(1);
    LikeButtonKt.LikeButton(updatedChanged, this.modifier, this.onToggle, composer, this.liked);
    return Unit.INSTANCE;
  }
}
