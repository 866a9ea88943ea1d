/*
 * Creates a navigator that starts at one step, Picker by default, and keeps it across recreation
 * through the navigator's map Saver.
 */
package app.coupon.list

import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.rememberSaveable

@Composable
fun rememberBackStackNavigator(initialStep: BackStackStep = BackStackStep.Picker): BackStackNavigator {
    return rememberSaveable(saver = BackStackNavigator.Saver) {
        BackStackNavigator(initialBackStack = listOf(initialStep), isForward = true)
    }
}
