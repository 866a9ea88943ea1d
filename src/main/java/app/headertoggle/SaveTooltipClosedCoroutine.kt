/*
 * Marks a header tooltip as closed by storing true in the owner's preferences under a key ending
 * in its id.
 */
package app.headertoggle

import kotlinx.coroutines.CoroutineScope

internal class SaveTooltipClosedCoroutine(private val owner: TitleTooltipHeader, private val tooltipId: String) {

        public suspend operator fun invoke(scope: CoroutineScope) {
            owner.preferenceProvider.edit {
                putBoolean("HEADER_TOOLTIP_CLOSED_".plus(tooltipId), true)
            }
        }
    }
