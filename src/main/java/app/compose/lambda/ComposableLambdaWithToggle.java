package app.compose.lambda;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Compose-compatible lambda wrapper around {@link LikeButtonKt#LikeButton}.
 */
public final class ComposableLambdaWithToggle implements Function2<Composer, Integer, Unit> {
  public final Modifier modifier;

  public final Function0<Unit> onToggle;

  public final boolean liked;

  public ComposableLambdaWithToggle(
      final int changed,
      final Modifier modifier,
      final Function0<Unit> onToggle,
      final boolean liked) {
    this.modifier = modifier;
    this.onToggle = onToggle;
    this.liked = liked;
  }

  @Override
  public Unit invoke(final Composer composer, final Integer changedArg) {
    // The flags value is always the fixed RecomposeScopeImplKt.updateChangedFlags(1). LikeButton takes the liked state first, then the
    // composer, the flags and the defaults mask last.
    int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(1);
    LikeButtonKt.LikeButton(this.liked, this.onToggle, this.modifier, composer, updatedChanged, 0);
    return Unit.INSTANCE;
  }
}
