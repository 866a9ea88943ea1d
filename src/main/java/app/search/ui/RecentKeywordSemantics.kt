/*
 * Sets accessibility semantics for one recent keyword: a fixed content description, plus the
 * keyword as the node's text, wrapped in an AnnotatedString with no styling added.
 */
package app.search.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.text
import androidx.compose.ui.text.buildAnnotatedString
import com.meltatec.feature.ably.domain.dto.SearchKeyword

class RecentKeywordSemantics(private val recent: SearchKeyword.Recent) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(scope: SemanticsPropertyReceiver) {
        scope.contentDescription = "최근검색어리스트"
        val highlightText = buildAnnotatedString {
            append(recent.keyword)
        }
        scope.text = highlightText
    }
}
