/*
 * Lets the physical orientation sensor decide the activity's screen orientation.
 */
package cloud.ixmerio.sdk

import android.content.pm.ActivityInfo

internal inline fun IxmeRioPlayerActivity.requestSensorOrientation() {
    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
}
