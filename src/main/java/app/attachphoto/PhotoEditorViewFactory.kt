package app.attachphoto

import android.content.Context
import android.view.View
import android.widget.RelativeLayout
import ja.burhanrashid52.photoeditor.DrawingView
import app.photoeditor.h_2
import ja.burhanrashid52.photoeditor.ImageFilterView
import ja.burhanrashid52.photoeditor.PhotoEditor
import app.photoeditor.u_2
import ja.burhanrashid52.photoeditor.PhotoEditorView

/**
 * Builds the view tree for each Context, then passes the assembled PhotoEditor to configure before
 * returning.
 */
class PhotoEditorViewFactory(
    private val configure: (PhotoEditor) -> Unit,
) : (Context) -> PhotoEditorView {
    override fun invoke(layoutContext: Context): PhotoEditorView {
        val photoEditorView = PhotoEditorView(layoutContext, null, 0)
        val photoEditorImageView = h_2(layoutContext, null, 0)
        photoEditorView.b = photoEditorImageView
        val sourceLayoutParams = photoEditorView.b()

        val glSurfaceView = ImageFilterView(layoutContext)
        photoEditorView.d = glSurfaceView
        glSurfaceView.visibility = View.GONE
        glSurfaceView.id = 3
        // 원본 이미지 뷰(id 1)에 맞춰 배치
        val glSurfaceLayoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            // -1 is RelativeLayout.TRUE, the value an anchorless rule such as CENTER_IN_PARENT
            // expects.
            addRule(RelativeLayout.CENTER_IN_PARENT, -1)
            addRule(RelativeLayout.ALIGN_TOP, 1)
            addRule(RelativeLayout.ALIGN_BOTTOM, 1)
        }

        photoEditorImageView.setOnImageChangedListener(u_2(photoEditorView))
        val drawingView = DrawingView(layoutContext)
        photoEditorView.c = drawingView
        // Both overlay layers start GONE, so they take no layout space until shown.
        drawingView.visibility = View.GONE
        drawingView.id = 2
        val drawingLayoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            addRule(RelativeLayout.CENTER_IN_PARENT, -1)
            addRule(RelativeLayout.ALIGN_TOP, 1)
            addRule(RelativeLayout.ALIGN_BOTTOM, 1)
            // Unlike the GL layer, this layer also matches the left and right edges of id 1, so it
            // covers exactly the source bounds.
            addRule(RelativeLayout.ALIGN_LEFT, 1)
            addRule(RelativeLayout.ALIGN_RIGHT, 1)
        }

        // Add order sets the z-order: image at the bottom, GL layer above it, drawing layer on
        // top.
        photoEditorView.addView(photoEditorImageView, sourceLayoutParams)
        photoEditorView.addView(glSurfaceView, glSurfaceLayoutParams)
        photoEditorView.addView(drawingView, drawingLayoutParams)
        val builder = ja.burhanrashid52.photoeditor.PhotoEditor.Builder()
        builder.a = photoEditorView.context
        builder.b = photoEditorView
        builder.c = photoEditorView.source
        builder.d = photoEditorView.`getDrawingView$photoeditor_release`()
        configure(PhotoEditor(builder))
        return photoEditorView
    }
}
