package app.attachphoto

import android.content.Context
import ja.burhanrashid52.photoeditor.PhotoEditor
import ja.burhanrashid52.photoeditor.PhotoEditorView

/**
 * Builds the view tree for each Context, then passes the assembled PhotoEditor to configure before
 * returning.
 */
class PhotoEditorViewFactory(
    private val configure: (PhotoEditor) -> Unit,
) : (Context) -> PhotoEditorView {
    override fun invoke(layoutContext: Context): PhotoEditorView {
        // PhotoEditorView lays out its own layers: the source image at the bottom, the GL filter
        // layer above it and the drawing layer on top, both overlays GONE until shown.
        val photoEditorView = PhotoEditorView(layoutContext)
        configure(PhotoEditor.Builder(photoEditorView.context, photoEditorView).build())
        return photoEditorView
    }
}
