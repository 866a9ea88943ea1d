package app.search.ui

import com.meltatec.feature.ably.domain.dto.SearchKeyword
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.AnnotatedString

class RecommendSemantics(val recommend: SearchKeyword.Recommend) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(scope: SemanticsPropertyReceiver) {
        SemanticsPropertiesKt.h(scope, "추천검색어리스트")
        // Annotated text built from the keyword alone, without span ranges
        val builder = StringBuilder(16)
        ArrayList<Any?>()
        val ranges = ArrayList<AnnotatedString.b_3.a_2>()
        ArrayList<Any?>()
        builder.append(recommend.keyword)
        val text = builder.toString()
        val spanStyles = ArrayList<Any?>(ranges.size)
        val size = ranges.size
        for (i in 0 until size) {
            spanStyles.add(ranges[i].a(builder.length))
        }
        // The text is the keyword unchanged. Nothing is ever added to ranges, so spanStyles stays
        // empty and no style covers any part of the keyword.
        SemanticsPropertiesKt.i(scope, AnnotatedString(text, spanStyles))
    }
}
