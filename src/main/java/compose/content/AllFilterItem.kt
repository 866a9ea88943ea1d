/*
 * Renders the "전체" filter button, shown as selected whenever the selected filter sno is null;
 * clicks pass through clickableThrottle.
 */
package compose.content

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.clickableThrottle
import app.ui2.BorderedButton

@Composable
internal fun AllFilterItem(
    selectedFilterSno: Long?,
    onSelectFilter: (Long?) -> Unit,
) {
    BorderedButton(
        selected = selectedFilterSno == null,
        modifier = Modifier.clickableThrottle(true) {
            // "전체"를 선택했을 경우 필터 sno 값은 null로 전달한다.
            onSelectFilter(null)
        },
        text = "전체",
    )
}
