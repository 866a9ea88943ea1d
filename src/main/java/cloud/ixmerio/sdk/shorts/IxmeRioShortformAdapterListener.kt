/*
 * Declares everything a shortform adapter reads from its host: the view type, a Glide request
 * manager, observable state for the current list, positions, visibility flags, sizes and window
 * events, a handler and lifecycle owner, and callback functions for attach, detach, video,
 * product, banner, share, comment, click and generic events. Only the last member has a default;
 * an implementer supplies all the others.
 */
package cloud.ixmerio.sdk.shorts

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import cloud.ixmerio.sdk.network.response.IxmeRioShortformData
import cloud.ixmerio.sdk.network.response.IxmeRioShortformProductData
import com.bumptech.glide.RequestManager

interface IxmeRioShortformAdapterListener {
    /**
     * Compared with DETAIL_TYPE by the pause and playable-position helpers; any other type makes
     * them wait 500 ms before touching the player.
     */
    val type : IxmeRioShortform.ViewType
    val requestManager : RequestManager
    val shortsCurrentListLiveData : LiveData<List<IxmeRioShortformData>>
    val shortsCurrentIdLiveData : LiveData<String?>
    val isShuffleLiveData : LiveData<Boolean>
    val onBackPressedLiveData : LiveData<Boolean>
    val volumeMuteLiveData : LiveData<Boolean>
    val playOnlyWifiLiveData : LiveData<Boolean>
    val referrerLiveData : LiveData<String>
    val visiblePositionLiveData : LiveData<List<Int>>
    val playablePositionLiveData : LiveData<List<Int>>
    val radiusLiveData : LiveData<Float?>
    val visibleTitleLiveData : LiveData<Boolean>
    val visibleBackButtonLiveData : LiveData<Boolean>
    val visibleDescriptionLiveData : LiveData<Boolean>
    val visibleBrandLiveData : LiveData<Boolean>
    val visibleViewCountLiveData : LiveData<Boolean>
    val visibleProductCountLiveData : LiveData<Boolean>
    val backgroundColorLiveData : LiveData<Int>
    val keyboardHeightLiveData : LiveData<Int>
    val commentInputHeightLiveData : LiveData<Int>
    val shownCommentInputLiveData : LiveData<Boolean>
    val commentLiveData : LiveData<String>
    val attachedToWindowLiveData : LiveData<Boolean>
    val detachedToWindowLiveData : LiveData<Boolean>
    val configurationChangedLiveData : LiveData<Boolean>
    val handler : IxmeRioShortformHandler
    val owner : LifecycleOwner
    val onShortsAttachedListener : (IxmeRioShortformData) -> Unit
    val onShortsDetachedListener : (IxmeRioShortformData) -> Unit
    val videoInitializedListener : (IxmeRioShortformData?) -> Unit
    val videoErrorListener : (Throwable?) -> Unit
    val shortsRemovedListener : (String?) -> Unit
    /**
     * Takes the same (identifier, product) pair that the bridge publishes on productDataLiveData.
     */
    val productDataListener : (IxmeRioShortformIdentifier?, IxmeRioShortformProductData?) -> Unit
    /**
     * Matches the bridge's banner pair of identifier and scheme.
     */
    val bannerDataListener : (IxmeRioShortformIdentifier?, String?) -> Unit
    /**
     * Both share callbacks receive the Context the bridge pairs with each share value.
     */
    val shareUrlListener : (Context, String) -> Unit
    val shareDataListener : (Context, IxmeRioShortformShareData?) -> Unit
    /**
     * These four Boolean callbacks have the same value types as the bridge's comment and
     * swipe-down live data fields.
     */
    val writeCommentListener : (Boolean) -> Unit
    val showCommentInputListener : (Boolean) -> Unit
    val enableSwipeDownListener : (Boolean) -> Unit
    val focusCommentInputListener : (Boolean) -> Unit
    val onClickListener : (IxmeRioShortformData?, Int, String) -> Unit
    val onEventDataListener : (IxmeRioShortformOnEventData?) -> Unit
    /**
     * Receives (position, srn, playing) each time a card starts or stops being shown; null when nobody listens.
     */
    val onShortsPlayedSendEventLiveData : MutableLiveData<Triple<Int, String?, Boolean>>? get() = null
}
