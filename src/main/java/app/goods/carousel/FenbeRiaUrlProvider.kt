package app.goods.carousel

import android.net.Uri

class FenbeRiaUrlProvider(
    private val fenbeRiaParams: GoodsCtaCardBase,
) : () -> String {

    override fun invoke(): String {
        // The path keeps its trailing slash; fenbeRiaParams adds the log parameters before
        // building.
        val uriBuilder = Uri.Builder().path("goods/${fenbeRiaParams.goodsSno}/like/")
        return with(fenbeRiaParams) { uriBuilder.appendLogParams() }.build().toString()
    }

}
