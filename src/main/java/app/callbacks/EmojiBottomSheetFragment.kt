/*
 * Shows an emoji picker in a bottom sheet. The fragment-scoped view model supplies code-point
 * strings, and renderEmojiPicker turns each one into its character for ShowEmojiList. A tapped
 * emoji is sent back through the view model as a result event under the key "emoji".
 */
package app.callbacks

import androidx.compose.ui.platform.ViewCompositionStrategy
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import app.attachphoto.ShowEmojiList
import app.effect3.NoOpStateCallback
import app.navigation.ResultEvent
import app.photopicker.ResourceViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import androidx.lifecycle.viewmodel.CreationExtras

class EmojiBottomSheetFragment : HiltFragmentBaseB() {

    /**
     * With fit-to-contents off, the sheet opens half expanded at 70% of its parent's height, and
     * skipCollapsed keeps it from stopping at a collapsed state.
     */
    override fun setBottomSheetBehavior(bottomSheetBehavior: BottomSheetBehavior<FrameLayout>) {
        bottomSheetBehavior.apply {
            halfExpandedRatio = 0.7f
            isFitToContents = false
            skipCollapsed = true
            state = BottomSheetBehavior.STATE_HALF_EXPANDED
        }
    }

    /**
     * Resolved lazily from this fragment's own view model store, with the extras and factory taken
     * from the fragment's defaults.
     */
    private val viewModel: ResourceViewModel by bindViewModel(
        lazy<ViewModelStoreOwner>(LazyThreadSafetyMode.NONE) { this }.let { owner ->
            createViewModelLazy(
                ResourceViewModel::class,
                { owner.value.viewModelStore },
                {
                    (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                        ?: androidx.lifecycle.viewmodel.CreationExtras.Empty
                },
                {
                    (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                        ?: defaultViewModelProviderFactory
                }
            )
        },
        NoOpStateCallback()
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return ComposeView(requireContext()).apply {
            // Disposing the composition when the view tree's lifecycle is destroyed ties it to the
            // fragment's view, not to the fragment itself.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { renderEmojiPicker() }
        }
    }

    @Composable
    fun renderEmojiPicker() {
        val data = viewModel.resourceProvider.getAllStrings().map {
            try {
                // The first two characters are dropped as a prefix and the rest is read as hex, so
                // "U+1F600" yields the character for code point 0x1F600; text that is not hex
                // becomes an empty string but keeps its place in the list.
                String(Character.toChars(Integer.parseInt(it.substring(2), 16)))
            } catch (e: NumberFormatException) {
                ""
            }
        }.toList()

        ShowEmojiList(data, onClickEmoji = {
            viewModel.emit(ResultEvent(mapOf("emoji" to it)))
        })
    }
}
