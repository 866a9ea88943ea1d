package app.photoeditor

import android.graphics.Bitmap
import java.nio.IntBuffer
import javax.microedition.khronos.opengles.GL10

/**
 * Reads the GL framebuffer into an ARGB_8888 bitmap. It flips the rows vertically and swaps the
 * red and blue bytes of each pixel.
 */
internal object GlSurfaceCapture {
    @Throws(OutOfMemoryError::class)
    fun toBitmap(glSurfaceView: GlSurfaceView, gl: GL10): Bitmap {
        val width = glSurfaceView.width
        val height = glSurfaceView.height
        // Two full-size int arrays are allocated, hence the declared OutOfMemoryError.
        val bitmapBuffer = IntArray(width * height)
        val bitmapSource = IntArray(width * height)
        val buffer = IntBuffer.wrap(bitmapBuffer)
        buffer.position(0)
        gl.glReadPixels(0, 0, width, height, GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE, buffer)
        var offset1: Int
        var offset2: Int
        for (i in 0 until height) {
            offset1 = i * width
            // glReadPixels fills rows from the bottom up, so source row i is written to row
            // height-1-i.
            offset2 = (height - i - 1) * width
            for (j in 0 until width) {
                val texturePixel = bitmapBuffer[offset1 + j]
                val blue = (texturePixel shr 16) and 0xff
                val red = (texturePixel shl 16) and 0x00ff0000
                // Alpha and green stay in place while bits 0-7 and 16-23 swap; for example
                // 0xFF3366CC becomes 0xFFCC6633.
                val pixel = (texturePixel and 0xff00ff00.toInt()) or red or blue
                bitmapSource[offset2 + j] = pixel
            }
        }
        return Bitmap.createBitmap(bitmapSource, width, height, Bitmap.Config.ARGB_8888)
    }
}
