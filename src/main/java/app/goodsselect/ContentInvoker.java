/*
 * Holds the arguments of one GoodsSelectContent call so the Compose runtime can run it again.
 * invoke casts the runtime's composer and builds its flags from the constant 1. It then forwards
 * the seven stored values together with the composer and those flags.
 */
package app.goodsselect;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import app.filter.sync.StoryGoodsViewModel;
import app.filter.sync.StoryProfileListener;
import app.filter.sync.StoryViewerUiState;
import app.lorsadex.presenter.StoryView;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

// Recomposition entry that renders the goods-select content.
public final class ContentInvoker implements Function2 {
   public final StoryViewerUiState uiState;
   public final List goods;
   public final StoryProfileListener listener;
   public final StoryView storyView;
   public final Function1 onEvent;
   public final StoryGoodsViewModel viewModel;
   public final Modifier modifier;

   /**
    * changed is accepted but not stored, so invoke cannot fold it into the flags.
    */
   public ContentInvoker(StoryViewerUiState uiState, List goods, StoryProfileListener listener, StoryView storyView, Function1 onEvent, StoryGoodsViewModel viewModel, Modifier modifier, int changed) {
      this.uiState = uiState;
      this.goods = goods;
      this.listener = listener;
      this.storyView = storyView;
      this.onEvent = onEvent;
      this.viewModel = viewModel;
      this.modifier = modifier;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      // The first argument must be a Composer, and the second must be an Integer for the unboxing
      // after this line; anything else throws ClassCastException.
      Composer currentComposer = (Composer)composer;
      ((Integer)changed).intValue();
      // Always 1, whatever changed value was given to the constructor or to invoke.
      int flags = RecomposeScopeImplKt.updateChangedFlags(1);
      GoodsSelectScreenKt.GoodsSelectContent(
         this.uiState, this.goods, this.listener, this.storyView, this.onEvent, this.viewModel, this.modifier, currentComposer, flags
      );
      return Unit.INSTANCE;
   }
}
