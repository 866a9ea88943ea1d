/*
 * Stores a laid-out node's vertical offset within its parent into an integer state, for use as a
 * layout callback.
 */
package search.ui

import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates

public class SliderValueHandler(private val receiver: MutableIntState) : (LayoutCoordinates) -> Unit {
      /**
       * With no parent coordinates, the offset falls back to zero. The y value is truncated toward
       * zero, so 12.7 becomes 12 and -3.5 becomes -3.
       */
      override operator fun invoke(it: LayoutCoordinates): Unit {
        // Vertical position of the node inside its parent
        receiver.intValue =
          (it.parentLayoutCoordinates?.localPositionOf(it, Offset.Zero) ?: Offset.Zero).y.toInt()
  }
}
