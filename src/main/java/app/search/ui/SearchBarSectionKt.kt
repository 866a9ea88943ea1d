/*
 * Lays out the search bar as a search field with a clear control, followed by a cancel button. The
 * field fills the row's free width through weight(1f). Text, placeholder and the search action
 * come from caller lambdas, so the field reads current values through them, and the cancel button
 * calls onClickCancel directly. A remembered FocusRequester links the field to the focus request
 * made at startup.
 */
package app.search.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.unit.dp
import app.ui2.SearchFieldWithClear

@Composable
fun SearchBarSection(
    modifier: Modifier = Modifier,
    getText: () -> String,
    searchPlaceholder: () -> String,
    onSearch: () -> Boolean,
    onClickCancel: () -> Unit,
    onTextChanged: (String) -> Unit
) {
    // The requester is remembered so the instance attached to the field is the same one the
    // startup effect focuses, and a new one on each recomposition would break that link.
    val focusRequester = remember { FocusRequester() }
    // Focus the search field once when the section enters composition.
    LaunchedEffect(Unit) {
        SearchInitEffect(focusRequester)(this)
    }
    // The placeholder lambda is read each time the row's content composes.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 12.dp, bottom = 14.dp),
        content = {
            val placeholder = searchPlaceholder()
            SearchFieldWithClear(
                focusRequester = focusRequester,
                getText = getText,
                onTextChanged = onTextChanged,
                modifier = Modifier.weight(1f),
                hint = placeholder,
                onSearch = onSearch
            )
            Button(
                onClick = onClickCancel,
                modifier = Modifier
                    .height(36.dp)
                    .padding(end = 4.dp),
                contentPadding = PaddingValues(horizontal = 2.dp, vertical = 12.dp),
                content = {
                    Text("취소")
                }
            )
        }
    )
}
