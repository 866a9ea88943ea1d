package bannermodel

import androidx.databinding.ObservableField
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.garlatec.android.domain.dto.Banner

/**
 * The banner list screen's view model (BannerListActivity): every banner of a banner pager that
 * allows viewing all of them, and the location the pager stands at, both as the screen was given
 * them in its extras.
 */
class BannerViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {

    /** The pager's location (a BannerLocation value), sent with the screen's view. */
    val bannerLocation: ObservableField<String> =
        ObservableField(savedStateHandle.get<String>(EXTRA_BANNER_LOCATION).orEmpty())

    /** The banners listed, in the pager's order. */
    val banners: List<Banner> = savedStateHandle.get<ArrayList<Banner>>(EXTRA_BANNERS).orEmpty()

    companion object {
        const val EXTRA_BANNER_LOCATION = "banner_location"
        const val EXTRA_BANNERS = "banners"
    }
}
