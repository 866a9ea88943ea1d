/*
 * Callbacks for undo and redo, each given the affected DrawingView.
 */
package app.photoeditor

interface UndoRedoListener {
    fun onUndo(drawingView: DrawingView)

    fun onRedo(drawingView: DrawingView)
}
