package cloud.ixmerio.sdk.shorts

import android.content.Context

import androidx.annotation.Keep

import cloud.ixmerio.sdk.common.IxmeRioCommonError
import cloud.ixmerio.sdk.network.response.IxmeRioShortformData

/**
 * Every callback does nothing by default, so a subclass overrides only what it needs.
 */
@Keep
open class IxmeRioShortformHandler {
    /**
     * @description shortform에 포함된 배너(이미지, 텍스트 등) 클릭 이벤트 리스너
     */
    open fun getOnClickBannerListener(): IxmeRioShortformUrlListener? = null

    /**
     * @description shortform 상품을 클릭 이벤트 리스너
     */
    open fun getOnClickProductListener(): IxmeRioShortformProductListener? = null

    /**
     * @description receives a command and its payload from the shortform
     */
    open fun onEvent(context: Context, messenger: IxmeRioShortformMessageListener?, command: String, payload: Map<String, Any?>) {}

    /**
     * @description callback on shortform subview attached
     */
    open fun onShortsAttached(data: IxmeRioShortformData) {}

    /**
     * @description callback on shortform subview detached
     */
    open fun onShortsDetached(data: IxmeRioShortformData) {}

    /**
     * @description callback with a URL to share
     * @param url the URL
     */
    open fun onShare(context: Context, url: String) {
    }

    /**
     * @description callback for sharing button click
     * @param data the IxmeRioShortformShareData to share
     */
    open fun onShare(context: Context, data: IxmeRioShortformShareData?) {
    }

    /**
     * @description callback for error
     * @param error the error to share
     */
    open fun onError(context: Context, error: IxmeRioCommonError) {

    }

    /**
     * @description callback for lifecycle event
     */
    open fun onCreate() {

    }

    /**
     * @description callback for lifecycle event
     */
    open fun onDestroy() {

    }
}
