package app.camera.preview

import g3.f_2
import o2.l1_2
import x3.v_2
import x3.w_2

/**
 * Layout callback for the guide frame: reports the frame region through onRectChanged and stores
 * the frame height in sizeHolder.
 */
class PhotoRectListener(
    @JvmField val onRectChanged: (f_2) -> Unit,
    @JvmField val sizeHolder: l1_2,
) : Function1<v_2, Unit> {
    override fun invoke(layoutCoordinates: v_2) {
            // The region is reported before sizeHolder changes, so onRectChanged always sees it
            // first.
            val cropRegion = w_2.b(layoutCoordinates)
            onRectChanged(cropRegion)
            // The low 32 bits of the packed size hold the height.
            sizeHolder.f((layoutCoordinates.a() and 0xffffffffL).toInt())
        }
}
