/*
 * Renders the multi-checkbox "more" CTA as a lazy-list item. It shows the CTA's title through
 * MoreCtaLabel and forwards the supplied click handler.
 */
package app.ui.filter

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.meltatec.feature.ably.domain.dto.component.filter.MultiCheckboxMoreCta

/**
 * 다중 선택 체크박스의 더보기 CTA 항목입니다.
 */
class MoreCtaItemContent(
    private val moreCta: MultiCheckboxMoreCta,
    private val onClick: () -> Unit,
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        val label = moreCta.title

        // A bare Modifier is passed, so this item adds no size or padding of its own.
        MoreCtaLabel(
            modifier = Modifier,
            text = label,
            onClick = onClick,
        )
    }
}
