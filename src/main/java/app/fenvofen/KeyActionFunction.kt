/*
 * Callable that dispatches on an integer type. Type 0 runs the NestedScrollWebView action, type 1
 * submits a search from SearchActivity, and any other value goes to CallbackHolder. The owner must
 * be the class that its type expects, or the cast throws ClassCastException.
 */
package app.fenvofen

import android.view.KeyEvent
import analytics3.AutoCompleteType
import app.navigation.UiEvent
import app.widget.CallbackHolder
import com.garlatec.android.R
import com.garlatec.android.ui.activity.search.SearchActivity
import kotlinx.coroutines.launch

class KeyActionFunction(
    val owner: KeyEvent.Callback,
    val type: Int
) : () -> Any? {

    override fun invoke(): Any? {
        return when (type) {
            0 -> NestedScrollWebView.runAction(owner as NestedScrollWebView)
            1 -> {
                val activity = owner as SearchActivity
                val viewModel = activity.viewModel
                val query = viewModel.query
                // With an empty query, a non-empty hint is searched in the view model's scope;
                // otherwise an empty-keyword message is shown.
                if (query.value.isEmpty()) {
                    if (viewModel.hint.text.value.isNotEmpty()) {
                        // Empty input falls back to the suggested keyword
                        viewModel.scope.launch {
                            viewModel.searchHintKeyword()
                        }
                    } else {
                        viewModel.emitEvent(
                            UiEvent.ShowMessage(14, R.string.shak_delivery_empty_keyword, null)
                        )
                    }
                } else {
                    val value = query.value
                    val searchType = AutoCompleteType.DIRECT
                    viewModel.logSearch(value, searchType, null)
                    viewModel.search(value, searchType)
                }
                // Type 1 always returns false, on every branch.
                false
            }
            else -> CallbackHolder.handleAction(owner as CallbackHolder)
        }
    }
}
