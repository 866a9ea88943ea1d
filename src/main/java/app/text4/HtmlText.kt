/*
 * Builds small HTML snippets: text wrapped in a font colour tag, and a fixed underlined label.
 */
package app.text4

import app.text4.HexColor.toHex

object HtmlText {

    fun colorize(color: Long, string: String): String {
        return "<font color=\"${color.toHex()}\">$string</font>"
    }

    fun underlined(): String {
        return "<u>보기</u>"
    }
}
