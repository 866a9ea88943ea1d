package app.filter.sync

/** The answer being written to a story's prompt sticker: which sticker, its question, the typed text and how far sending got. */
data class EditSession(
    val sno: Long,
    val question: String,
    val state: EditState,
    val text: String,
) {
    enum class EditState { EDITING, SUBMITTING, COMPLETED }
}
