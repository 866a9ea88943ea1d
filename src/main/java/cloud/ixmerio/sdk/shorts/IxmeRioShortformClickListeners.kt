package cloud.ixmerio.sdk.shorts

import android.content.Context
import cloud.ixmerio.sdk.network.response.IxmeRioShortformProductData

/** The host's listener for clicks on a shortform's banners (see [IxmeRioShortformHandler.getOnClickBannerListener]). */
interface IxmeRioShortformUrlListener {
    fun onClick(context: Context, shorts: IxmeRioShortformIdentifier?, url: String)
}

/** The host's listener for clicks on a shortform's products (see [IxmeRioShortformHandler.getOnClickProductListener]). */
interface IxmeRioShortformProductListener {
    fun onClick(context: Context, shorts: IxmeRioShortformIdentifier?, product: IxmeRioShortformProductData)
}
