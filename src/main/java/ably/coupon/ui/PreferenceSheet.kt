/*
 * A bottom sheet that lists the view model's selections as cards. At most one card is open at a
 * time, and the open card's options follow it in the same lazy list. Two flows drive the
 * rendering: selectedIndexState supplies each card's chosen option, and defaultIndexState marks
 * the open card, while toggleSelection writes defaultIndices. Picking an option goes through
 * ItemUpdateAction, and the save button calls the view model's onSubmit.
 */
package ably.coupon.ui

import android.os.Bundle
import android.widget.FrameLayout
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.effect3.NoOpStateCallback
import app.selectableoption.SelectableOptionGroup
import app.ui.button.ButtonColor
import app.ui.button.PrimaryButton
import app.ui.button.PrimaryButtonStyle
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.ui2.HeaderComposables
import app.defaults.SelectionState
import io.sentry.compose.SentryModifier.sentryTag

class PreferenceSheet : HiltFragmentWrapper() {

    val viewModel by bindViewModel(viewModels<SelectionState>(), NoOpStateCallback())

    override fun setBottomSheetBehavior(bottomSheetBehavior: BottomSheetBehavior<FrameLayout>) {
        super.setBottomSheetBehavior(bottomSheetBehavior)
        // Calls super first so its setup still applies, then forces the sheet fully expanded.
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        resultArgs = Bundle.EMPTY
    }

    /** Chooses option [itemIndex] of selection [optionIndex] and moves on to the next selection. */
    fun changeSelectedItem(optionIndex: Int, itemIndex: Int) = ItemUpdateAction(this, optionIndex, itemIndex)()

    /** Opens selection [index]'s options, or closes them when they are the open ones. */
    fun toggleSelection(index: Int) {
        // Only one index is held, so tapping the open card closes it and tapping another card
        // switches to that one. For example, with card 2 open, tapping 2 gives null and tapping 0
        // gives 0.
        viewModel.defaultIndices.value = if (viewModel.defaultIndices.value == index) null else index
    }

    @Composable
    override fun RenderContent() {
        val selectedFiltersState by viewModel.selectedIndexState.collectAsStateWithLifecycle()
        val selectedButtonIndex by viewModel.defaultIndexState.collectAsStateWithLifecycle()

        // fillMaxSize(0.8f) sizes the block to 80% of the available width and height.
        HeaderComposables.ContentBlock(
            modifier = Modifier
                .fillMaxSize(0.8f),
        ) {
            // One card per selection, followed by that selection's options only when it is the
            // open one; the save button after the list.
            LazyColumn(
                modifier = Modifier.sentryTag("Content").weight(1f).fillMaxWidth(),
                contentPadding = PaddingValues(start = 16.dp, end = 16.dp, bottom = 24.dp),
            ) {
                // Items are added in selection order, so an open card's option rows land directly
                // beneath that card.
                viewModel.selections.forEachIndexed { index, selection ->
                    item {
                        // Both lookups use getOrNull, so a state list shorter than the selections,
                        // or an index past the options, shows no choice. For example, state [1]
                        // with two selections shows option 1 on the first card and null on the
                        // second.
                        val chosen = selectedFiltersState.getOrNull(index)?.let { selection.options.getOrNull(it) }
                        // The first card gets no top padding, so spacing only appears between cards.
                        SelectableOptionGroup(
                            selection.placeholder.orEmpty(),
                            chosen,
                            index == selectedButtonIndex,
                            { toggleSelection(index) },
                            Modifier.padding(top = if (index == 0) 0.dp else 16.dp),
                        )
                    }
                    // This tests the same selectedButtonIndex that sets the card's open flag, so
                    // the option rows and the card's open look stay in step.
                    if (index == selectedButtonIndex) {
                        items(selection.options.size) { itemIndex ->
                            SelectionOptionItem(selection.options, selection, this@PreferenceSheet, index, itemIndex)
                        }
                    }
                }
            }
            // The button sits outside the LazyColumn, which takes weight 1f, so it stays pinned
            // under the scrolling list.
            PrimaryButton(
                "저장하기",
                PrimaryButtonStyle.Large,
                ButtonColor.GRAY,
                viewModel::onSubmit,
                Modifier.sentryTag("Content").fillMaxWidth().padding(16.dp),
            )
        }
    }

}
