/*
 * Wraps a no-argument callback as a function object. Invoking it either forwards to the listener's
 * text-input click or dismisses the given sheet, depending on how it was built.
 */
package app.camera.ui

import app.telnera.TelneRaSheet
import story.editor.StickerEditorListener

/**
 * Callback bound either to [StickerEditorListener.onClickTextInput] or to
 * [TelneRaSheet.dismiss].
 */
class RalroNoCallbackRef private constructor(
    private val cb: () -> Unit,
) : () -> Unit {
    constructor(listener: StickerEditorListener) : this({ listener.onClickTextInput() })

    companion object {
        fun forSheet(sheet: TelneRaSheet): RalroNoCallbackRef =
            RalroNoCallbackRef({ sheet.dismiss() })
    }

    override fun invoke() {
        cb()
    }
}
