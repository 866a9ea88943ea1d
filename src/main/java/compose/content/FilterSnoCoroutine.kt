/*
 * Renders one filter as a bordered button that is selected when its sno equals the current
 * selection and reports that sno when clicked.
 */
package compose.content

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.clickableThrottle
import app.ui2.BorderedButton
import com.meltatec.feature.commerce.domain.entity.calvano.CalvaNoFilter

/**
 * @param filter 필터
 */
@Composable
internal fun ColumnScope.FilterItem(
    filter: CalvaNoFilter,
    selectedFilterSno: Long?,
    onSelectFilter: (Long?) -> Unit,
) {
    BorderedButton(
        selected = filter.sno == selectedFilterSno,
        modifier = Modifier.clickableThrottle(true) {
            // Clicking the already selected filter sends its sno again instead of clearing the
            // selection.
            onSelectFilter(filter.sno)
        },
        text = filter.name,
    )
}
