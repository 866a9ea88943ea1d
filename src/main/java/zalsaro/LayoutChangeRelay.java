/*
 * Layout listener that, after any layout change of the view it is attached to, asks
 * GarneRixPreviewUi.updateBoundsState to refresh the Compose state from the anchor and target
 * views captured at construction.
 */
package zalsaro;

import android.view.View;

import androidx.compose.runtime.MutableState;

public final class LayoutChangeRelay implements View.OnLayoutChangeListener {
   public LayoutChangeRelay(final View anchorView, final View targetView, final MutableState state) {
      this.anchorView = anchorView;
      this.targetView = targetView;
      this.state = state;
   }

   @Override
   public final void onLayoutChange(
      final View view, final int left, final int top, final int right, final int bottom, final int oldLeft,
      final int oldTop, final int oldRight, final int oldBottom
   ) {
      // None of the nine callback parameters are forwarded. updateBoundsState gets only the
      // captured views and state.
      GarneRixPreviewUi.updateBoundsState(this.anchorView, this.targetView, this.state);
   }

   public final View anchorView;

   public final View targetView;

   public final MutableState state;
}
