/*
 * Reports any keyword-loading failure by sending an error dialog event, titled with the
 * load-failure text, through the age-filter view model.
 */
package search

import app.navigation.UiEvent
import com.garlatec.android.R

internal class KeywordLoadErrorHandler(
    private val viewModel: AgeFilterViewModel
) : (Throwable) -> Unit {

    override fun invoke(e: Throwable) {
        viewModel.sendEvent(
            UiEvent.ErrorDialogEvent(
                throwable = e,
                titleRes = R.string.fail_to_get_keywords
            )
        )
    }
}
