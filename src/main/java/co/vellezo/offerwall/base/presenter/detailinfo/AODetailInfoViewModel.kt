/*
 * Exposes the AOAdDetailInfo stored under KEY_DETAIL_INFO in its SavedStateHandle.
 */
package co.vellezo.offerwall.base.presenter.detailinfo

import androidx.lifecycle.SavedStateHandle
import co.vellezo.offerwall.base.presenter.base.AOViewModel

class AODetailInfoViewModel(savedStateHandle: SavedStateHandle) : AOViewModel<Unit>() {

    /**
     * Null when nothing was stored under the key.
     */
    val detailInfo = savedStateHandle.get<AOAdDetailInfo>(KEY_DETAIL_INFO)

    companion object {
        const val KEY_DETAIL_INFO = "detailInfo"
    }
}
