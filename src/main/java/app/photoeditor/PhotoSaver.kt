/*
 * Renders the whole editor view into a bitmap, trims it to the smallest box holding non-zero
 * pixels, and writes it to a file. After a successful write it resets the editor. Selection
 * borders are cleared first so they are not drawn into the image. Only after success are the undo
 * and redo lists in the shared view state, and the drawing view's path lists, emptied. A failed
 * write returns the IOException and leaves the edit history as it was.
 */
package app.photoeditor

import android.graphics.Bitmap
import android.graphics.Canvas
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class PhotoSaver(
    private val photoEditorView: PhotoEditorView,
    private val boxHelper: BoxHelper,
    private val saveSettings: SaveSettings,
) {
    private val drawingView: DrawingView = photoEditorView.drawingView

    /**
     * View work runs in the caller's coroutine context; only the file write moves to
     * Dispatchers.IO.
     */
    suspend fun saveImage(
        filePath: String,
    ): SaveResult {
        // Hide bounding box
        boxHelper.clearBoxes()

        // Release the drawing cache
        drawingView.destroyDrawingCache()

        // Create Bitmap from the PhotoEditorView
        val bitmap = Bitmap.createBitmap(photoEditorView.width, photoEditorView.height, Bitmap.Config.ARGB_8888)
        photoEditorView.draw(Canvas(bitmap))

        // Crop Bitmap so that only pixels with color remain
        var firstX = 0
        var firstY = 0
        var lastX = bitmap.width
        var lastY = bitmap.height
        val pixels = IntArray(bitmap.height * bitmap.width)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        // Scans column by column for the leftmost column holding any non-zero ARGB pixel. In a
        // 10x10 bitmap whose only set pixel is (3,5), the four scans give firstX 3, firstY 5,
        // lastX 4 and lastY 6, which is a 1x1 crop.
        loop@ for (x in 0 until bitmap.width) {
            for (y in 0 until bitmap.height) {
                if (pixels[x + y * bitmap.width] != 0) {
                    firstX = x
                    break@loop
                }
            }
        }
        // The top-row scan starts at firstX, because columns to its left are known to be empty.
        loop@ for (y in 0 until bitmap.height) {
            for (x in firstX until bitmap.width) {
                if (pixels[x + y * bitmap.width] != 0) {
                    firstY = y
                    break@loop
                }
            }
        }
        loop@ for (x in bitmap.width - 1 downTo firstX) {
            for (y in bitmap.height - 1 downTo firstY) {
                if (pixels[x + y * bitmap.width] != 0) {
                    // The right and bottom bounds are exclusive, hence the +1. If every pixel is
                    // zero, all bounds keep their defaults and the full bitmap is saved.
                    lastX = x + 1
                    break@loop
                }
            }
        }
        loop@ for (y in bitmap.height - 1 downTo firstY) {
            for (x in bitmap.width - 1 downTo firstX) {
                if (pixels[x + y * bitmap.width] != 0) {
                    lastY = y + 1
                    break@loop
                }
            }
        }
        val croppedBmp = Bitmap.createBitmap(bitmap, firstX, firstY, lastX - firstX, lastY - firstY)

        // Quality and format come from the save settings. An IOException from opening or writing
        // the file becomes a Failure instead of being thrown.
        val result = withContext(Dispatchers.IO) {
            try {
                FileOutputStream(File(filePath), false).use { out ->
                    // Write bitmap to file
                    croppedBmp.compress(saveSettings.compressFormat, saveSettings.quality, out)
                    out.flush()
                }
                SaveResult.Success
            } catch (e: IOException) {
                SaveResult.Failure(exception = e)
            }
        }
        if (result is SaveResult.Success) {
            // Clear the photoEditorView back to original state
            val undoViews = boxHelper.viewState.undoViews
            // Every view recorded for undo is detached. If the drawing view was among them, it is
            // added back so it stays in the layout.
            for (i in undoViews.indices) {
                boxHelper.photoEditorView.removeView(undoViews.get(i))
            }
            if (undoViews.contains(drawingView)) {
                boxHelper.photoEditorView.addView(drawingView)
            }
            undoViews.clear()
            boxHelper.viewState.redoViews.clear()

            // Clear the drawn paths
            drawingView?.let {
                drawingView.drawingPaths.clear()
                drawingView.undonePaths.clear()
                drawingView.invalidate()
            }
        }

        return result
    }
}
