/*
 * Two callbacks in one class, picked by id. For id 0, property is taken as a StoryView that is
 * asked to submit an answer, and Unit is returned. For any other id, property is read as a Compose
 * State and its value is returned as a List.
 */
package app.goodsselect;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.lorsadex.presenter.PromptEditorCallbacks;
import app.lorsadex.presenter.StoryView;

import androidx.compose.runtime.State;

public final class FlowSupplier implements Function0 {
   public final int id;
   public final Object property;

   public FlowSupplier(Object property, int id) {
      this.id = id;
      this.property = property;
   }

   @Override
   public final Object invoke() {
      switch (this.id) {
         case 0: {
            // A null property skips the call; a non-null property that is not a StoryView throws
            // on the cast.
            PromptEditorCallbacks callbacks = (StoryView)this.property;
            if (callbacks != null) {
               callbacks.submitAnswer();
            }

            return Unit.INSTANCE;
         }
         default:
            return (List)((State)this.property).getValue();
      }
   }
}
