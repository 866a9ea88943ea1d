/*
 * Function0 bound to one auction. On invoke it records a speed-auction-preview click through the
 * presenter's tracker with the captured tracking parameters. It then builds a deeplink request
 * from the auction id and starts the resulting intent from the captured Activity.
 */
package zalsaro;

import android.app.Activity;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import analytics3.CompositeTracker;

import app.navigation.NavigationRequest;

import tracking.CloseType;

public final class ShowAuctionPreviewAction implements Function0 {
   public ShowAuctionPreviewAction(
      final GarneRixPreviewPresenter garneRixPreviewPresenter, final Map trackingParams, final Activity activity,
      final String auctionId
   ) {
      this.tracker = garneRixPreviewPresenter;
      this.trackingParams = trackingParams;
      this.activity = activity;
      this.auctionId = auctionId;
   }

   @Override
   public final Object invoke() {
      // Tracking runs before navigation, so the click is recorded even if building the intent or
      // starting the activity throws.
      CompositeTracker.trackEventObjectWithDefaults(
         this.tracker.tracker,
         CloseType.CLICK_SPEED_AUCTION_PREVIEW,
         0,
         this.trackingParams,
         null,
         10
      );
      NavigationRequest request = NavigationRequest.Companion.createDeeplink(this.auctionId, null, null, 14);
      this.activity.startActivity(request.toIntent(this.activity));
      return Unit.INSTANCE;
   }

   /**
    * Holds the presenter rather than a tracker; its tracker field is read at each invoke, not at
    * construction.
    */
   public final GarneRixPreviewPresenter tracker;

   public final Map trackingParams;

   public final Activity activity;

   public final String auctionId;
}
