/*
 * Lets Compose restart the preview host with a fixed set of inputs. Each invocation passes its
 * Composer and the captured objects straight to GarneRixPreviewUi.GarneRixPreviewContent and
 * returns Unit. Recompositions through this object therefore never see newer values than those
 * given at construction.
 */
package zalsaro;

import android.view.View;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

/**
 * Function2 of (Composer, Int) that re-runs GarneRixPreviewContent with the title, anchor
 * view, three handlers and modifier captured at construction.
 */
public final class StoryHostLambda implements Function2 {
   /**
    * The changed argument does not reach invoke, which always passes updateChangedFlags(1).
    */
   public StoryHostLambda(
      final String title, final View anchorView, final DismissViewAction listener, final CloseHandler callbacks,
      final RetryAction actions, final Modifier modifier, final int changed
   ) {
      this.title = title;
      this.anchorView = anchorView;
      this.listener = listener;
      this.callbacks = callbacks;
      this.actions = actions;
      this.modifier = modifier;
   }

   @Override
   public final Object invoke(final Object composerArg, final Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Number)changedArg).intValue();
      // changedArg is cast to Number, which throws for any other type, and is then discarded. The
      // captured arguments are passed in the same order the constructor took them.
      GarneRixPreviewUi.GarneRixPreviewContent(
         this.title,
         this.anchorView,
         this.listener,
         this.callbacks,
         this.actions,
         this.modifier,
         composer,
         RecomposeScopeImplKt.updateChangedFlags(1)
      );
      return Unit.INSTANCE;
   }

   public final String title;

   public final View anchorView;

   public final DismissViewAction listener;

   public final CloseHandler callbacks;

   public final RetryAction actions;

   public final Modifier modifier;
}
