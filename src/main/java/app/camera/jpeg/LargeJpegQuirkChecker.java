/*
 * Finds where the image data in a JPEG byte array really ends. When the large-JPEG quirk applies,
 * it walks the marker segments to the start of scan, then searches for the end-of-image marker. In
 * every other case it returns the full array length.
 */
package app.camera.jpeg;

import android.os.Build;

import androidx.camera.core.internal.compat.quirk.LargeJpegImageQuirk;

import app.camera.quirks.DeviceQuirks;

import java.util.Locale;

public final class LargeJpegQuirkChecker {
    /**
     * Read once from DeviceQuirks when the checker is constructed.
     */
    public final LargeJpegImageQuirk quirk = DeviceQuirks.quirks.get(LargeJpegImageQuirk.class);

    public final int findEndOfJpeg(byte[] data) {
        // The walk runs only if the quirk is present and one more condition holds: a Samsung brand
        // with the upper-cased model contained in a, or e() returning true, or data longer than
        // 10,000,000 bytes.
        boolean quirkDetected = quirk != null && (
                ("Samsung".equalsIgnoreCase(Build.BRAND) &&
                        LargeJpegImageQuirk.a.contains(Build.MODEL.toUpperCase(Locale.US))) ||
                        LargeJpegImageQuirk.e() ||
                        data.length > 10000000
        );

        if (quirkDetected) {
            // Starts at 2 to step over the two-byte start-of-image marker.
            int position = 2;
            // Each marker needs four bytes, for marker and length. A non-0xFF byte where a marker
            // should be ends the walk.
            while (position + 4 <= data.length) {
                if ((data[position] & 0xFF) != 0xFF) {
                    break;
                } else {
                    // Big-endian 16-bit segment length, which counts its own two bytes.
                    int length = (data[position + 2] & 0xFF) << 8 | (data[position + 3] & 0xFF);

                    // 0xDA marks the start of scan; scan on for the end-of-image marker 0xFFD9
                    if ((data[position + 1] & 0xFF) == 0xDA) {
                        int endPos = position + 2;
                        while (endPos + 2 <= data.length) {
                            if ((data[endPos] & 0xFF) == 0xFF && (data[endPos + 1] & 0xFF) == 0xD9) {
                                // The result includes the two end-marker bytes.
                                return endPos + 2;
                            }
                            endPos++;
                        }
                        break;
                    } else {
                        // Example: a marker at 2 with length 16 moves to 2 + 16 + 2 = 20.
                        position += length + 2;
                    }
                }
            }
            // Reached when the segments run out, a marker is malformed or no end marker follows
            // the scan.
            return data.length;
        } else {
            return data.length;
        }
    }
}
