package app.delivery.ui;

import androidx.compose.ui.d_2;

import com.meltatec.feature.ably.domain.entity.delivery.FastDeliveryDeparture;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import o2.j_2;
import o2.m2_2;

// Recomposition entry that renders the delivery-departure content.
public final class DeliveryDepartureAction implements Function2 {
   public final FastDeliveryDeparture departure;
   public final d_2 modifier;

   public DeliveryDepartureAction(FastDeliveryDeparture departure, d_2 modifier, int changed) {
      this.departure = departure;
      this.modifier = modifier;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      // The composer must be a j_2 and the second argument a Number, or these casts throw.
      j_2 currentComposer = (j_2)composer;
      ((Number)changed).intValue();
      // Flags come from the literal 1 alone, so every re-entry passes the same value.
      int flags = m2_2.a(1);
      DeliveryDepartureSection.DeliveryDepartureContent(this.departure, this.modifier, currentComposer, flags);
      return Unit.INSTANCE;
   }
}
