package app.search.ui

import com.meltatec.feature.ably.domain.dto.SearchKeyword
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.buildAnnotatedString
import h4.z_2

class PopularQuerySemantics(private val query: SearchKeyword.Popular.Query) : (SemanticsPropertyReceiver) -> Unit {
    /**
     * Passes a fixed list label and the query text, wrapped as an AnnotatedString, to the
     * receiver.
     */
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        z_2.h(semantics, "인기검색어리스트")
        z_2.i(semantics, buildAnnotatedString { append(this@PopularQuerySemantics.query.query) })
    }
}
