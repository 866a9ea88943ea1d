package app.today

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.meltatec.feature.ably.domain.dto.component.meta.RefreshTypo
import refresh.RefreshTypoLayout
import w1.j_2

/** 새로고침 영역에 [RefreshTypo] 를 그리는 콘텐츠. */
class RefreshTypoContent(private val refresh: RefreshTypo) {
    /**
     * listContent runs with the same j_2 receiver that content was called with. Modifier is always
     * the empty one.
     */
    val content: @Composable j_2.(Boolean, Float, @Composable j_2.() -> Unit) -> Unit =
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
