/*
 * Flattens a navigator into a saveable map of step names and the direction flag, which
 * BackStackRestoreFunction reads back.
 */
package app.coupon.list

import androidx.compose.runtime.saveable.SaverScope

internal class BackStackSaveFunction : (SaverScope, BackStackNavigator) -> Map<String, Any?> {
    override fun invoke(scope: SaverScope, navigator: BackStackNavigator): Map<String, Any?> {
        return mapOf("backStack" to navigator.backStack.map { backStack -> backStack.name }, "isForward" to navigator.isForward)
    }
}
