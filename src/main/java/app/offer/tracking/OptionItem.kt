/*
 * An option row shown to the user, with title, skin tone, click and display hooks.
 */
package app.offer.tracking

/**
 * 옵션 정보
 */
interface OptionItem {
    val title: String
    val skinTone: String
    fun onClick()
    fun logDisplay()
}
