package app.photopicker

import android.content.Context
import android.net.Uri
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import app.album.RectState
import app.blur.BlurPhotoState
import app.navigation.ResultEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import screen.ScreenContext
import screen.ScreenViewModel

/**
 * 블러 이미지 뷰모델
 *
 * @property images 이미지 목록
 * @property imageItemsState 블러 이미지 목록 상태
 * @property imageItems 블러 이미지 목록
 * @property selectedIndexState 선택된 이미지 인덱스 상태
 * @property selectedIndex 선택된 이미지 인덱스
 * @property blurEnabled 블러 상태 사용 여부
 * @property cropRatio 크롭 비율
 *
 */
class BlurEditorViewModel(screenContext: ScreenContext) : ScreenViewModel(screenContext) {
    val images =
        screenContext.handle.get<List<Uri>>("images")
    val imageItemsState = MutableStateFlow(emptyList<BlurPhotoState>())
    val imageItems = imageItemsState.asStateFlow()
    val selectedIndexState = MutableStateFlow(0)
    val selectedIndex = selectedIndexState.asStateFlow()
    /**
     * This is true only when the "blur" argument is exactly true. A missing argument means false.
     */
    val blurEnabled = screenContext.handle.get<Boolean>("blur") == true

    /**
     * This holds the reciprocal of the "crop" argument. For example, 0.75 gives about 1.333. It is
     * null when the argument is absent.
     */
    val cropRatio: Float? =
        screenContext.handle.get<Float>("crop")?.let { 1f / it }

    /**
     * There is one BlurPhotoState per uri, in order. A missing "images" argument gives an empty
     * list.
     */
    init {
        imageItemsState.value =
            images?.map { uri -> BlurPhotoState(uri) }.orEmpty()
    }

    /** Back closes the editor with no result. */
    fun onBack() {
        emit(ResultEvent(null))
    }

    fun onSelect(index: Int) {
        selectedIndexState.value = index
    }

    /**
     * Removing at or before the selection moves it back by one, floored at 0: selected 3, remove
     * 2 gives 2.
     */
    fun onDelete(index: Int) {
        if (selectedIndexState.value >= index) {
            selectedIndexState.value = (selectedIndexState.value - 1).coerceAtLeast(0)
        }
        imageItemsState.value = imageItemsState.value - imageItemsState.value[index]
    }

    /** Resets the zoom and pan of the selected page and drops its blurred areas. */
    fun onReset() {
        imageItems.value.getOrNull(selectedIndex.value)?.let { item ->
            item.blurJobs.animatable.floatValue = 1f
            item.blurJobs.sizeState.value = Offset.Zero
            item.blurredImages.clear()
        }
    }

    /**
     * Adds a 64dp blurred square at the centre of the crop frame (or of the image without one),
     * in the unzoomed image's coordinates, to the selected page and selects it.
     */
    fun onMosaic(item: BlurPhotoState?, density: Density, frameRect: Rect?, imageRect: Rect) {
        // Without an item, nothing is written.
        if (item == null) return
        val radius = with(density) { 32.dp.toPx() }
        // Inverse of the current scale; a scale of 2 gives 0.5, which scales both the offset and
        // the square's size.
        val scale = 1 / item.blurJobs.animatable.floatValue
        val center = (frameRect ?: imageRect).center - item.blurJobs.sizeState.value * scale
        val area = RectState(Rect(center, radius * scale))
        val selected = imageItems.value[selectedIndex.value]
        selected.blurredImages[area.rectText] = area
        selected.mutableState.value = area.rectText
    }

    /** Saves every photo with its blurred areas (cropped to the frame, if any) and hands them back. */
    fun onRegister(context: Context, imageRect: Rect, frameRect: Rect?) {
        screenContext.launch(Dispatchers.IO) {
            BlurredImageExporter(this@BlurEditorViewModel, context, imageRect.width, imageRect.height, frameRect).export()
        }
    }
}
