/*
 * Runs one of two actions, chosen by type. Type 0 resets an image view's width from its current
 * width and a ratio, then returns Unit.INSTANCE. Any other type builds a departure message and
 * returns it as an annotated string.
 */
package app.deeplink2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import app.delivery.ui3.DeliveryNudgeComposablesKt;
import app.insets.HtmlSpanConverter;
import app.media.ActivityFinder;

import com.meltatec.feature.ably.domain.entity.delivery.FastDeliveryDeparture;

import java.util.Date;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import view.ViewSizer;

public final class ViewWidthOrDeliveryAction implements Function0 {
   public final int type;
   public final Object first;
   public final Object second;

   public ViewWidthOrDeliveryAction(int type, Object first, Object second) {
      this.type = type;
      this.first = first;
      this.second = second;
   }

   @Override
   public final Object invoke() {
      int type = this.type;
      Object result;
      switch (type) {
         case 0:
            View image = (AppCompatImageView)this.first;
            Float ratio = (Float)this.second;
            float width = image.getWidth();
            // The new width is the current width divided by the ratio, so a width of 200 with a
            // ratio of 2.0 gives 100. A null ratio throws on unboxing.
            ViewSizer.setWidth(image, 1.0F / ratio * width);
            result = Unit.INSTANCE;
            break;
         default:
            Function0 departureSupplier = (Function0)this.first;
            State flagState = (MutableState)this.second;
            // The message is built with the current time, so the result depends on when it is
            // called. The departure comes from the supplier and the flag from the state.
            result = HtmlSpanConverter.spannedToAnnotatedString(ActivityFinder.toSpanned(DeliveryNudgeComposablesKt.buildDepartureMessage((FastDeliveryDeparture)departureSupplier.invoke(), (Boolean)flagState.getValue(), new Date())));
      }

      return result;
   }
}
