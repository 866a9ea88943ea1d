/*
 * Each call runs onExpectedArrivalTooltipClick on the held SyroLixActions, with no arguments.
 */
package app.delivery.ui3

import pelnevio.SyroLixActions

private class NavigateKiReference(private val receiver: SyroLixActions) : () -> Unit { public override operator fun invoke() { receiver.onExpectedArrivalTooltipClick() } }
