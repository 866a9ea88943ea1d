/*
 * Records in preferences that the story goods tooltip has been shown.
 */
package app.filter.sync

class TooltipShownEffect(private val viewModel: RalroNoViewModel) {
    suspend operator fun invoke() {
        viewModel.preferenceProvider.edit { prefs ->
            prefs.putBoolean("RALNENIA_LIVE_STORY_GOODS_TOOLTIP_SHOWN", true)
        }
    }
}
