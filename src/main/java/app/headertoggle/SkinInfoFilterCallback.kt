/*
 * Handles the result of the skin-info popup. It reads the chosen key and looks up the matching
 * option across the header's filter sections. It then logs an APPLY_FILTER event from the old name
 * to the new name and dispatches a reload for the header's position with the new query pair.
 */
package app.headertoggle

import app.assembly.ReloadAction
import analytics.AnalyticsEvent
import analytics.AnalyticsParam
import androidx.compose.ui.text.intl.LocaleList

internal class SkinInfoFilterCallback(private val header: SelectableTitleHeader) : (Map<String, Any?>) -> Unit{
    override fun invoke(resultMap: Map<String, Any?>) {
        // A missing or non-string result ends the callback with no effect.
        val selectedKey = resultMap["selectable_skin_info_result"] as? String ?: return
        val newKeys = selectedKey.split(":")
        val newQueryName = newKeys[0]
        val newQueryValue = newKeys[1]
        val logging = header.logging
        val screen = header.screenContext
        val currentValue = header.item.selectedValue
        val currentKey = "${currentValue.queryName}:${currentValue.queryValue}"

        // Picking the option that is already selected does nothing, for example "size:L" when the
        // current key is also "size:L". A key that matches no option also returns early.
        if (currentKey != selectedKey) {
            val newItem = header.item.filterList
                .asSequence()
                .flatMap { it.itemList }
                .firstOrNull { it.queryName == newQueryName && it.queryValue == newQueryValue }
                ?: return

            screen.tracker.trackEventObjectWithDefaults(
                event = AnalyticsEvent.APPLY_FILTER,
                params = logging.analytics.orEmpty() +
                        mapOf(
                            AnalyticsParam.TYPE to newItem.queryName.uppercase(LocaleList.current[0].platformLocale),
                            AnalyticsParam.FROM_VALUE to currentValue.name,
                            AnalyticsParam.TO_VALUE to newItem.name
                        ),
                ablyOnlyLog = logging.ablyOnlyLog,
            )

            screen.dispatchAim(
                ReloadAction(
                    componentId = header.position,
                    value = mapOf(newItem.queryName to newItem.queryValue)
                )
            )
        }
    }
}
