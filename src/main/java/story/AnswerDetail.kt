/*
 * Holds one answer with its prompt text and the source story's sno.
 */
package story

data class AnswerDetail(
    val answerSno: Long,
    val sourcePromptText: String,
    val answerText: String,
    val sourceStorySno: Long
)
