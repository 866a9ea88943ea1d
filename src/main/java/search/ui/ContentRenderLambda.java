/*
 * Function2 that the composer calls with a Composer and a boxed changed mask to emit
 * SearchModalScreenKt.SearchModal, using a captured suggest view model, callback and modifier.
 */
package search.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;
import search.SearchSuggestViewModel;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class ContentRenderLambda implements Function2 {
  public final SearchSuggestViewModel viewModel;

  public final Function0 callback;

  public final Modifier modifier;

  /**
   * The three captured values are stored as they are and reused unchanged on every invoke.
   */
  public ContentRenderLambda(SearchSuggestViewModel viewModel, Function0 callback, Modifier modifier,
      int flags) {
    this.viewModel = viewModel;
    this.callback = callback;
    this.modifier = modifier;
  }

  @Override
  public final Object invoke(Object composerArg, Object changedArg) {
    // A composer argument of any other type fails this cast before SearchModal is reached.
    Composer composer = (Composer)(composerArg);
    ((Integer)(changedArg)).intValue();
    // The flags given to SearchModal come from RecomposeScopeImplKt.updateChangedFlags with a fixed argument, not from
    // changedArg.
    int changed = (RecomposeScopeImplKt.updateChangedFlags(9));
    SearchModalScreenKt.SearchModal(viewModel, callback, modifier, composer, changed);
    return Unit.INSTANCE;
  }
}
