/*
 * Draws the search screen's top bar as one row: a back arrow, a search field bound to the
 * activity's view model, and the menu from SearchAppBarContent. The field's text, hint and focus
 * requests come from the view model's flows. Typed text goes back through updateText, and focus
 * changes are reported through setFocusState. The field asks for focus on first composition. Back
 * first resets the focused flag and finishes the activity only when the flag is already false.
 */
package app.search.ui2

import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.ImeAction
import app.ui.pages.HeaderPadding
import app.ui2.SearchFieldWithHint
import com.garlatec.android.R
import com.garlatec.android.ui.activity.search.SearchActivity
import kotlinx.coroutines.launch

class SearchAppBarContent2(private val activity: SearchActivity) {

    @Composable
    operator fun invoke() {
        val searchIndex = activity.searchViewModel
        val hintState = searchIndex.configFlow.collectAsState()

        // The FocusRequester is remembered so the same instance stays attached to the field across
        // recompositions.
        val focusRequester = remember { mutableStateOf(FocusRequester()) }
        var isFocused by remember { mutableStateOf(false) }

        val focusManager = LocalFocusManager.current

        val searchState = searchIndex.textFlow.collectAsState()

        val backDispatcherOwner = LocalOnBackPressedDispatcherOwner.current

        val coroutine = rememberCoroutineScope()
        // Remembered per scope and activity, so BackHandler gets a stable lambda. It reads
        // isFocused when it runs, not when it is created. For example, the first back press while
        // typing only clears the flag, and the second one finishes the activity.
        val actionTrigger: () -> Unit = remember(coroutine, activity) {
            {
                coroutine.launch {
                    if (isFocused) {
                        isFocused = false
                    } else {
                        activity.finish()
                    }
                }
            }
        }
        BackHandler(onBack = actionTrigger)

        // Keyed on Unit, so this runs once when the bar enters composition. It focuses the field
        // and marks it focused.
        LaunchedEffect(Unit) {
            focusRequester.value.requestFocus()
            isFocused = true
        }

        // Drops the focus whenever the activity asks for it.
        val clearFocus = !searchIndex.focusedFlow.collectAsState().value
        // Keyed on clearFocus, so it reruns only when the flow's value flips. Focus is not
        // requested back when the value becomes false again.
        LaunchedEffect(clearFocus) {
            if (clearFocus) {
                focusManager.clearFocus()
            }
        }

        // A null hint from configFlow falls back to the default placeholder string.
        val placeholder = hintState.value
            ?: stringResource(R.string.search_placeholder_default)

        val onQueryTextChange = remember(searchIndex) { searchIndex::updateText }

        val navigationContent: @Composable () -> Unit = {
            IconButton(onClick = { backDispatcherOwner?.onBackPressedDispatcher?.onBackPressed() }) {
                Icon(Icons.Filled.ArrowBack, contentDescription = null)
            }
        }
        val menuContent: @Composable RowScope.() -> Unit = {
            SearchAppBarContent(activity)(this)
        }

        val searchQueryActions = remember(activity) { { activity.onSearchAction() } }

        Row(
            modifier = Modifier
                .fillMaxWidth(1.0f)
                .height(HeaderPadding),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Box(modifier = Modifier.padding(horizontal = 2.dp)) {
                navigationContent()
            }
            SearchFieldWithHint(
                focusRequester.value,
                { searchState.value },
                { onQueryTextChange(it) },
                Modifier.weight(1.0f),
                placeholder,
                KeyboardOptions(imeAction = ImeAction.Search),
                { isFocused = it; searchIndex.setFocusState(it) },
                searchQueryActions,
            )
            Row(modifier = Modifier.padding(end = 6.dp)) {
                menuContent()
            }
        }
    }
}
