package app.main

class HideFolderTooltipLambda(val owner: LikeTabViewModel) : suspend (sb0.m0_2) -> Unit {
    override suspend fun invoke(scope: sb0.m0_2) {
        // Persists the flag. Nothing here ever sets it back to false.
        owner.preferences.edit { putBoolean("LIKE_TAB_HIDE_FOLDER_TOOLTIP", true) }
    }
}
