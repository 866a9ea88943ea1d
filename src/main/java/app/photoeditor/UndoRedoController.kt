package app.photoeditor

internal class UndoRedoController(
    private val photoEditorView: PhotoEditorView,
    private val viewState: ViewState,
) : UndoRedoListener {
    /**
     * An empty undo list makes this a no-op. A DrawingView stays attached and is only moved to the
     * redo stack.
     */
    override fun onUndo(drawingView: DrawingView) {
        if (viewState.undoViews.size <= 0) return
        val removeView = viewState.undoViews.removeAt(viewState.undoViews.lastIndex)
        if (removeView !is DrawingView) {
            //if view is not an instance of DrawingView then remove it from PhotoEditorView
            photoEditorView.removeView(removeView)
        }
        //after removing current view add it to redo list
        viewState.redoViews.push(removeView)
    }

    /**
     * An empty redo stack still appends drawingView to the undo list.
     */
    override fun onRedo(drawingView: DrawingView) {
        if (viewState.redoViews.size > 0) {
            viewState.redoViews.pop()
        }
        viewState.undoViews.add(drawingView)
    }
}
