/*
 * Colors text wrapped in mark tags and removes the tags, and also checks whether the host is in
 * night mode.
 */
package co.vellezo.offerwall.base.ui

import android.content.res.Configuration.UI_MODE_NIGHT_MASK
import android.content.res.Configuration.UI_MODE_NIGHT_YES
import android.text.SpannableString
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import androidx.core.content.ContextCompat

internal fun TextView.setMarkedText(macroText: String) {
    val color = ContextCompat.getColor(context, R.color.colorVellezoPrimaryVariant)
    val regex = Regex("<mark>(.*?)</mark>")
    var offset = 0 //앞의 태그들이 지워져서 offset 계산

    val matchList = regex.findAll(macroText).toList()
    if (matchList.isEmpty()) {
        text = macroText //정규식 계산전에 불필요하게 연산 하는 것을 방지
        return
    }
    val label = macroText.replace("<mark>", "").replace("</mark>", "")

    val s = SpannableString(label)

    matchList.forEach {
        val value = it.groupValues[1]
        val startIndex = it.range.first //전체 큰 arryay 에서 시작점
        val tagSize = it.value.length   //태그를 포함한 매치 전체의 길이
        // Each match's index in the raw string is shifted left by the tag characters already
        // removed. For example, in a<mark>bc</mark>d<mark>e</mark> the first span is 1 to 3 and
        // the offset grows by 13. The second match, at 17, then maps to 4 to 5, which is the e in
        // abcde.
        val start = startIndex - offset
        val end = start + value.length
        s.setSpan(ForegroundColorSpan(color), start, end, SPAN_EXCLUSIVE_EXCLUSIVE)

        offset += tagSize - value.length
    }
    text = s
}

internal fun ContextHost.isNightMode(): Boolean {
    // True only when the night bits of uiMode equal the night-yes value.
    return (resources.configuration.uiMode and (UI_MODE_NIGHT_YES or UI_MODE_NIGHT_MASK)) == UI_MODE_NIGHT_YES
}
