/*
 * Turns off the goods-feedback long-press guide by writing false to its preference flag.
 */
package app.main

class FeedbackGuideLauncher(private val viewModel: GoodsFeedbackViewModel) {
    suspend fun hideLongPressGuide() {
        viewModel.preferenceProvider.edit { putBoolean("SHOW_GOODS_FEEDBACK_LONG_PRESS_GUIDE", false) }
    }
}
