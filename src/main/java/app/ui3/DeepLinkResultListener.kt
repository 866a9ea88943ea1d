/*
 * Routes fragment results keyed by deep link type. Handled types reach the fragment with the
 * new-intent flag; forwarded types reach the fragment and its children under the same key.
 */
package app.ui3

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import com.meltatec.feature.ably.viewmodel.viewmodel.deeplink.DeepLinkType
import app.deeplink5.DeeplinkTrack

class DeepLinkResultListener(val deeplinkTrack: DeeplinkTrack, val fragment: BaseFragment) : FragmentResultListener {

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        // valueOf throws if the request key is not the name of a DeepLinkType constant.
        val deepLinkType = DeepLinkType.valueOf(requestKey)
        // A result without the flag counts as not coming from a new intent.
        val isNewIntentDeeplink = result.getBoolean("__IS_NEW_INTENT_DEEPLINK", false)

        // A type in both sets is passed on by both branches.
        if (deeplinkTrack.handledTypes.contains(deepLinkType)) {
            fragment.onDeepLinkWithFlag(deepLinkType, result, isNewIntentDeeplink)
        }
        // Types handled here are also forwarded to the child fragments
        if (deeplinkTrack.forwardedTypes.contains(deepLinkType)) {
            fragment.onDeepLink(deepLinkType, result)
            fragment.childFragmentManager.setFragmentResult(requestKey, result)
        }
    }
}
