/*
 * Suspend lambda that resets the share-sheet-shown flag for its screen key when launched; the
 * scope it receives is unused.
 */
package app.ui3

import app.ui.screen.ScreenKey
import kotlinx.coroutines.CoroutineScope

class ShareLaunchCoroutine(
   val owner: ScreenKey
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ScreenKey.resetShareSheetShown(owner)
    }
}
