package app.goodsselect;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.d_2;

import app.filter.sync.StoryProfileListener;
import app.filter.sync.StoryViewerUiState;

import o2.j_2;
import o2.m2_2;

import w2.b_2;

// Recomposition entry that renders the tabbed sheet content with its slot lambdas.
public final class ContentInvoker2 implements Function2 {
   public final StoryViewerUiState uiState;
   public final StoryProfileListener listener;
   public final b_2 leadingContent;
   public final b_2 titleContent;
   public final b_2 bodyContent;
   public final b_2 trailingContent;
   public final d_2 modifier;
   public final b_2 bottomContent;
   public final int changed;

   /**
    * The four slot lambdas are passed on in this order: leading, title, body, trailing; bottom
    * comes after the modifier.
    */
   public ContentInvoker2(StoryViewerUiState uiState, StoryProfileListener listener, b_2 leadingContent, b_2 titleContent, b_2 bodyContent, b_2 trailingContent, d_2 modifier, b_2 bottomContent, int changed) {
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
      j_2 currentComposer = (j_2)composer;
      ((Integer)changed).intValue();
      // The stored bits are kept here: with changed 4, a_2 receives 4 | 1 = 5; with 5 it is still
      // 5.
      int flags = m2_2.a(this.changed | 1);
      GoodsSelectScreenKt.TabbedSheetContent(
         this.uiState, this.listener, this.leadingContent, this.titleContent, this.bodyContent, this.trailingContent, this.modifier, this.bottomContent, currentComposer, flags
      );
      return Unit.INSTANCE;
   }
}
