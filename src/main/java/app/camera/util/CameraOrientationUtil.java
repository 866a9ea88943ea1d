/*
 * Computes the rotation, in degrees, between two orientations and maps surface rotation codes 0 to
 * 3 onto quarter turns. Both methods are static and share no state.
 */
package app.camera.util;

import androidx.camera.core.Logger;

import java.lang.StringBuilder;

public final class CameraOrientationUtil {
	public static final int DEFAULT_ROTATION = 0;

	public static int getRelativeImageRotation(int destRotationDegrees, int sourceRotationDegrees, boolean isOppositeFacing) {
		int result;
		// Opposite facing subtracts dest from source. For example source 90 and dest 270 give (90
		// - 270 + 360) % 360 = 180. The +360 keeps the result non-negative for inputs in 0..359,
		// since Java's % keeps the dividend's sign.
		if (isOppositeFacing) {
			result = (sourceRotationDegrees - destRotationDegrees + 360) % 360;
		} else {
			// Same facing adds the two angles. For example 90 + 270 = 360, and % 360 gives 0.
			result = (sourceRotationDegrees + destRotationDegrees) % 360;
		}
		// The debug string is only built when this check passes.
		if (Logger.e(2, Logger.f("CameraOrientationUtil"))) {
			Logger.a("CameraOrientationUtil", new StringBuilder().append("getRelativeImageRotation: destRotationDegrees=").append(destRotationDegrees).append(", sourceRotationDegrees=").append(sourceRotationDegrees).append(", isOppositeFacing=").append(isOppositeFacing).append(", result=").append(result).toString());
		}
		return result;
	}

	public static int surfaceRotationToDegrees(int surfaceRotation) {
		switch (surfaceRotation) {
			case 0:
				return 0;
			case 1:
				return 90;
			case 2:
				return 180;
			case 3:
				return 270;
			default:
				// Any code outside 0..3 is rejected instead of being given a default angle.
				throw new IllegalArgumentException(("Unsupported surface rotation: " + surfaceRotation));
		}
	}
}
