/*
 * Semantics block for a popular query: it sets a fixed content description on the receiver and
 * exposes the query's string as its semantics text, wrapped in an annotated string.
 */
package app.search.ui

import com.meltatec.feature.ably.domain.dto.SearchKeyword
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.text
import androidx.compose.ui.text.buildAnnotatedString

class PopularQuerySemantics(private val query: SearchKeyword.Popular.Query) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.contentDescription = "인기검색어리스트"
        semantics.text = buildAnnotatedString { append(this@PopularQuerySemantics.query.query) }
    }
}
