/*
 * Keeps a Compose-observable back stack of steps plus a direction flag that each change sets; push
 * appends, pop drops the top, and navigateToEditor rewinds to the editor step or adds it.
 */
package app.coupon.list

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.mapSaver

class BackStackNavigator internal constructor(
    initialBackStack: List<BackStackStep>,
    isForward: Boolean
) {
    private val backStackState = mutableStateOf(initialBackStack)
    private val isForwardState = mutableStateOf(isForward)

    val backStack: List<BackStackStep> get() = backStackState.value

    /**
     * last() throws on an empty stack; pop never takes the stack below one entry.
     */
    val currentStep: BackStackStep
        get() = backStack.last()

    val isForward: Boolean get() = isForwardState.value

    companion object {
        val Saver = mapSaver(
            save = BackStackSaveFunction(),
            restore = BackStackRestoreFunction()
        )
    }

    fun push(step: BackStackStep) {
        isForwardState.value = true
        backStackState.value = backStack + step
    }

    fun pop(): Boolean {
        // Returns false and changes nothing when one step or fewer remain.
        if (backStack.size <= 1) return false

        isForwardState.value = false
        backStackState.value = backStack.dropLast(1)
        return true
    }

    fun navigateToEditor() {
        // Example: with [Picker, Editor, another step], editor is at 1, so the stack becomes
        // [Picker, Editor] as a backward move; if Editor is already last, nothing changes.
        val editorIndex = backStack.indexOf(BackStackStep.Editor)
        if (editorIndex < 0) {
            push(BackStackStep.Editor)
        } else if (editorIndex != backStack.lastIndex) {
            isForwardState.value = false
            backStackState.value = backStack.take(editorIndex + 1)
        }
    }
}
