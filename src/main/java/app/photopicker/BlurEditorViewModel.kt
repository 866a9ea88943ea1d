package app.photopicker

import android.net.Uri
import app.blur.BlurPhotoState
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
}
