package app.cart.upsell

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.foundation.lazy.LazyListState

// Kind 0 tells whether the list sits at its very top; any other kind wraps the text
// in a state with the cursor placed at its end.
class ProviderLambda(
    private val source: Any,
    private val kind: Int
) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            // Both values must be zero, so a partly scrolled first item counts as not at the top.
            0 -> {
                val listState = source as LazyListState
                listState.firstVisibleItemIndex == 0 && listState.firstVisibleItemScrollOffset == 0
            }
            else -> {
                val text = source as String
                // Empty text gives the cursor range (0, 0).
                val n = text.length
                mutableStateOf(TextFieldValue(text, TextRange(n, n)))
            }
        }
    }
}
