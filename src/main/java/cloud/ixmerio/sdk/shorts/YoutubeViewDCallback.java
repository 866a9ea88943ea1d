/*
 * Stateless ValueCallback that casts each received value to String and passes it to
 * IxmeRioShortformYoutubeView.discardMessage.
 */
package cloud.ixmerio.sdk.shorts;

import android.webkit.ValueCallback;

public final class YoutubeViewDCallback implements ValueCallback {

    @Override
    public final void onReceiveValue(Object object) {
        IxmeRioShortformYoutubeView.discardMessage((String)object);
    }
}
