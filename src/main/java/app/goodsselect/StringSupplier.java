/*
 * Works like FlowSupplier, except that id 0 asks a StoryView to close rather than submit, and
 * returns Unit. For any other id, property is read as a State and its value is returned cast to
 * String.
 */
package app.goodsselect;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.lorsadex.presenter.PromptEditorCallbacks;
import app.lorsadex.presenter.StoryView;

import androidx.compose.runtime.State;

public final class StringSupplier implements Function0 {
   public final int id;
   public final Object property;

   public StringSupplier(Object property, int id) {
      this.id = id;
      this.property = property;
   }

   @Override
   public final Object invoke() {
      switch (this.id) {
         case 0: {
            // A null property skips the close request; a property of another type throws on the
            // cast.
            PromptEditorCallbacks callbacks = (StoryView)this.property;
            if (callbacks != null) {
               callbacks.requestClose();
            }

            return Unit.INSTANCE;
         }
         default:
            return (String)((State)this.property).getValue();
      }
   }
}
