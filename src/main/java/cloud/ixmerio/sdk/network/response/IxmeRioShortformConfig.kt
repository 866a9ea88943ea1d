package cloud.ixmerio.sdk.network.response

import androidx.annotation.Keep
import cloud.ixmerio.sdk.common.IxmeRioPreviewPositionConfig

/** The shortform settings of an access key: the API endpoint and the SDK's display settings. */
@Keep
data class IxmeRioShortformConfig(
    val shortformApiEndpoint: String? = null,
    val sdk: IxmeRioShortformSDKConfig? = null,
)

/** The shortform hosts of an access key. */
@Keep
data class IxmeRioShortformHostConfig(
    val shortformApiEndpoint: String? = null,
)

/** Preview popup margins in dp. */
@Keep
data class IxmeRioShortformPreviewSizeConfig(
    val top: Int? = null,
    val bottom: Int? = null,
    val left: Int? = null,
    val right: Int? = null,
)

/** The screen corner the shortform preview popup starts in. */
@Keep
enum class IxmeRioShortformPreviewPositionConfig {
    TOP_LEFT, TOP_RIGHT, BOTTOM_LEFT, BOTTOM_RIGHT;

    /** The same corner as the preview popup names it. */
    val config: IxmeRioPreviewPositionConfig get() = IxmeRioPreviewPositionConfig.valueOf(name)
}
