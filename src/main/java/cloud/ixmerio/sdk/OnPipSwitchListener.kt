/*
 * Single callback whose onSwitch does nothing unless an implementer overrides it.
 */
package cloud.ixmerio.sdk

import androidx.annotation.Keep

@Keep
interface OnPipSwitchListener {
    fun onSwitch() {}
}
