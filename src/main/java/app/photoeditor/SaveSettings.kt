/*
 * Holds the output format and quality. compressFormat must be set on the Builder before
 * construction, or reading the lateinit throws.
 */
package app.photoeditor

import android.graphics.Bitmap

public class SaveSettings(builder: Builder) {
    internal val compressFormat: Bitmap.CompressFormat = builder.compressFormat
    internal val quality: Int = builder.quality

    public class Builder {
        public lateinit var compressFormat: Bitmap.CompressFormat
        public var quality: Int = 0
    }
}
