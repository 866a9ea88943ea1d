package app.delivery.ui;

import androidx.compose.ui.Modifier;

import com.meltatec.feature.ably.domain.entity.delivery.FastDeliveryDeparture;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

// Recomposition entry that renders the delivery-departure content.
public final class DeliveryDepartureAction implements Function2 {
   public final FastDeliveryDeparture departure;
   public final Modifier modifier;

   public DeliveryDepartureAction(FastDeliveryDeparture departure, Modifier modifier, int changed) {
      this.departure = departure;
      this.modifier = modifier;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      // The composer must be a Composer and the second argument a Number, or these casts throw.
      Composer currentComposer = (Composer)composer;
      ((Number)changed).intValue();
      // Flags come from the literal 1 alone, so every re-entry passes the same value.
      int flags = RecomposeScopeImplKt.updateChangedFlags(1);
      DeliveryDepartureSectionKt.DeliveryDepartureContent(this.departure, this.modifier, currentComposer, flags, 0);
      return Unit.INSTANCE;
   }
}
