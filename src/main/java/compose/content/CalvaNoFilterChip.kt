/*
 * Draws one filter chip per lazy-row index, marking it selected when its sno matches the stored
 * selection and reporting taps through onSelect with that sno.
 */
package compose.content

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.clickableThrottle
import app.ui2.BorderedButton
import com.meltatec.feature.commerce.domain.entity.calvano.CalvaNoFilter

internal class CalvaNoFilterChip(
    private val filters: List<CalvaNoFilter>,
    private val selectedSno: Long?,
    private val onSelect: (Long) -> Unit,
) {

    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        // The index must lie within filters; the caller sizes its items block by the filter list's
        // size.
        val filter = filters[index]
        // A null selection selects no chip; with selectedSno 5, each filter whose sno is 5 shows
        // as selected.
        val isSelected = selectedSno != null && selectedSno == filter.sno

        BorderedButton(
            selected = isSelected,
            modifier = Modifier.clickableThrottle(enabled = true) { onSelect(filter.sno) },
            text = filter.name,
        )
    }
}
