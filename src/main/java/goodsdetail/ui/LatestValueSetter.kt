/*
 * A layout callback that stores each new set of coordinates on the host, where
 * ImageDistanceProvider reads them.
 */
package goodsdetail.ui

import androidx.compose.ui.layout.LayoutCoordinates

internal class LatestValueSetter(private val host: GoodsDetailTabsBinder) :
    (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        host.scrollState = coordinates
    }
}
