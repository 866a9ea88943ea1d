/*
 * Reports a camera's zoom ratio range as min and max zoom and fills capture request options for
 * it. The init block checks whether the camera lists the zoom settings override, on API 34 and
 * above. addRequestOption then adds that override next to a fixed zoom ratio of 1.0. Capture
 * results and reset have no effect.
 */
package app.camera3

import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraMetadata
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.TotalCaptureResult
import android.os.Build
import android.util.Range
import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat

internal class ZoomCapabilities(cameraCharacteristics: CameraCharacteristicsCompat) : ZoomControl.ZoomStrategy {
    /**
     * Read once at construction; getMinZoom and getMaxZoom return its lower and upper bounds.
     */
    val zoomRange: Range<Float> =
        cameraCharacteristics.a(CameraCharacteristics.CONTROL_ZOOM_RATIO_RANGE)

    // Whether the camera supports the zoom settings override.
    var settingsOverride = false

    override fun onCaptureResult(result: TotalCaptureResult) {
    }

    override fun getMinZoom(): Float {
        return zoomRange.lower.toFloat()
    }

    /**
     * Does nothing.
     */
    override fun reset() {
    }

    init {
        settingsOverride = false
        // Below API 34 the flag stays false, so no override is ever requested.
        if (Build.VERSION.SDK_INT >= 34) {
            val controlAvailableSettingsOverrides: IntArray? = cameraCharacteristics.b.a.get(
                CameraCharacteristics.CONTROL_AVAILABLE_SETTINGS_OVERRIDES
            )
            settingsOverride = controlAvailableSettingsOverrides != null &&
                    controlAvailableSettingsOverrides.contains(CameraMetadata.CONTROL_SETTINGS_OVERRIDE_ZOOM)
        }
    }

    override fun addRequestOption(configWindConfig: androidx.camera.camera2.impl.Camera2ImplConfig.Builder) {
        // The ratio is always 1.0, whatever the range allows.
        configWindConfig.setCaptureRequestOption(CaptureRequest.CONTROL_ZOOM_RATIO, 1.0f)
        // Apply the zoom settings override when the camera supports it.
        if (settingsOverride) {
            if (Build.VERSION.SDK_INT >= 34) {
                configWindConfig.setCaptureRequestOption(
                    CaptureRequest.CONTROL_SETTINGS_OVERRIDE,
                    CameraMetadata.CONTROL_SETTINGS_OVERRIDE_ZOOM
                )
            }
        }
    }

    override fun getMaxZoom(): Float {
        return zoomRange.upper.toFloat()
    }
}
