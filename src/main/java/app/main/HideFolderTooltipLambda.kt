/*
 * Ignores its scope and stores true under the folder-tooltip key in the owner's preferences.
 */
package app.main

class HideFolderTooltipLambda(val owner: LikeTabViewModel) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        owner.preferenceProvider.edit { putBoolean("LIKE_TAB_HIDE_FOLDER_TOOLTIP", true) }
    }
}
