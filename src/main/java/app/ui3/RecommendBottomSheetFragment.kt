package app.ui3

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.effect3.NoOpStateCallback
import app.flipcard.ui.renderGoodsCarousel
import app.main.RecommendBottomSheetViewModel
import app.ui2.AblyBottomSheet
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * The recommendation sheet (RECOMMEND_GOODS) opened after goods go to the cart or into a folder. Its
 * arguments are the opener's: goods_sno, type, image and, for a folder, folder_sno and title.
 */
class RecommendBottomSheetFragment : HiltInjectedFragmentA() {

    val viewModel: RecommendBottomSheetViewModel by bindViewModel(viewModels<RecommendBottomSheetViewModel>(), NoOpStateCallback())

    /** Becomes true once the sheet's view is laid out; the content shows from then on. */
    val flagState: MutableState<Boolean> = mutableStateOf(false)

    /** The dialog's sheet behaviour, once the dialog has one. */
    var sheetBehavior: BottomSheetBehavior<FrameLayout>? = null

    override fun setBottomSheetBehavior(behavior: BottomSheetBehavior<FrameLayout>) {
        super.setBottomSheetBehavior(behavior)
        sheetBehavior = behavior
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.post { flagState.value = true }
    }

    @Composable
    override fun RenderContent() {
        if (!flagState.value) return
        val uiState = viewModel.uiStateFlow.collectAsStateWithLifecycle()
        AblyBottomSheet(fullyExpand = false) {
            // The sheet's title (added to the cart, or to the folder), then each recommended carousel under its title.
            Column {
                Text(text = uiState.value.title, modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp))
                uiState.value.goodsCarousels.forEach { carousel ->
                    Text(text = carousel.title, modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp))
                    renderGoodsCarousel(getCarousel = { carousel }, rowCount = 1)
                }
            }
        }
    }

    companion object {
        /** The folder's number in the result that opens this sheet (and in its arguments). */
        const val KEY_FOLDER_SNO = "folder_sno"
    }
}
