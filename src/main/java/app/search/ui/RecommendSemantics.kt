package app.search.ui

import com.meltatec.feature.ably.domain.dto.SearchKeyword
import h4.d0_2
import h4.z_2
import k4.b_2

class RecommendSemantics(val recommend: SearchKeyword.Recommend) : (d0_2) -> Unit {
    override fun invoke(scope: d0_2) {
        z_2.h(scope, "추천검색어리스트")
        // Annotated text built from the keyword alone, without span ranges
        val builder = StringBuilder(16)
        ArrayList<Any?>()
        val ranges = ArrayList<b_2.b_3.a_2>()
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
        z_2.i(scope, b_2(text, spanStyles))
    }
}
