/*
 * Turns a click on a checkbox filter item into an asynchronous toggle on a CheckboxFilterGroup,
 * fixed to one group index.
 */
package app.filter.ui

import com.meltatec.util.entity.logging.LoggableItem
import app.coupon.state2.CheckboxFilterGroup
import kotlinx.coroutines.launch

public class FilterItemClickHandler(private val controller: CheckboxFilterGroup, private val index: Int) : Function1<LoggableItem<*>, Unit> {
  override  operator fun invoke(item: LoggableItem<*>) {
    // Launching in the controller's scope makes invoke return at once; the toggle runs later and
    // stops if that scope is cancelled.
    controller.coroutineScope.launch {
      controller.toggleCheckboxFilter(index, item)
    }
  }
}
