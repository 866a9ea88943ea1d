/*
 * The editor actions that PromptAnswerController implements: open, type, submit and close.
 */
package app.lorsadex.presenter

interface PromptEditorCallbacks {
    fun startEditing(sno: Long, promptText: String)
    fun updateText(text: String)
    fun submitAnswer()
    fun requestClose()
}
