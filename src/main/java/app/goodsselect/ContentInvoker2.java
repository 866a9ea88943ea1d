/*
 * Holds the arguments of one TabbedSheetContent call so the Compose runtime can run it again. It
 * stores the UI state, the listener, the modifier and five composable slot lambdas. invoke casts
 * the composer and derives the flags from the stored changed bits. It then forwards everything
 * unchanged.
 */
package app.goodsselect;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import app.filter.sync.StoryProfileListener;
import app.filter.sync.StoryViewerUiState;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

// Recomposition entry that renders the tabbed sheet content with its slot lambdas.
public final class ContentInvoker2 implements Function2 {
   public final StoryViewerUiState uiState;
   public final StoryProfileListener listener;
   public final ComposableLambdaImpl leadingContent;
   public final ComposableLambdaImpl titleContent;
   public final ComposableLambdaImpl bodyContent;
   public final ComposableLambdaImpl trailingContent;
   public final Modifier modifier;
   public final ComposableLambdaImpl bottomContent;
   /**
    * Kept so that invoke can carry the caller's change bits into the flags; ContentInvoker drops
    * its own copy.
    */
   public final int changed;

   public ContentInvoker2(StoryViewerUiState uiState, StoryProfileListener listener, ComposableLambdaImpl leadingContent, ComposableLambdaImpl titleContent, ComposableLambdaImpl bodyContent, ComposableLambdaImpl trailingContent, Modifier modifier, ComposableLambdaImpl bottomContent, int changed) {
      this.uiState = uiState;
      this.listener = listener;
      this.leadingContent = leadingContent;
      this.titleContent = titleContent;
      this.bodyContent = bodyContent;
      this.trailingContent = trailingContent;
      this.modifier = modifier;
      this.bottomContent = bottomContent;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      Composer currentComposer = (Composer)composer;
      ((Integer)changed).intValue();
      // The stored bits are OR-ed with 1 before updateChangedFlags. For example, a stored changed
      // of 6 gives 6 | 1 = 7, and a stored 0 gives 1.
      int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
      GoodsSelectScreenKt.TabbedSheetContent(
         this.uiState, this.listener, this.leadingContent, this.titleContent, this.bodyContent, this.trailingContent, this.modifier, this.bottomContent, currentComposer, flags
      );
      return Unit.INSTANCE;
   }
}
