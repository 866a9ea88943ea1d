package app.today

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.meltatec.feature.ably.domain.dto.component.meta.RefreshTypo
import refresh.RefreshTypoLayout
import androidx.compose.foundation.layout.BoxScope

/** 새로고침 영역에 [RefreshTypo] 를 그리는 콘텐츠. */
class RefreshTypoContent(private val refresh: RefreshTypo) {
    /**
     * listContent runs with the same BoxScope receiver that content was called with. Modifier is always
     * the empty one.
     */
    val content: @Composable BoxScope.(Boolean, Float, @Composable BoxScope.() -> Unit) -> Unit =
        { isRefreshing, progress, listContent ->
            RefreshTypoLayout(
                isRefreshing,
                progress,
                refresh,
                Modifier,
                listContent,
            )
        }
}
