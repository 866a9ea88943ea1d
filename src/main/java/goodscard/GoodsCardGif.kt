package goodscard

import android.webkit.CookieManager
import app.config2.parseCookies
import app.di.AppModule

/**
 * Whether goods cards play their GIF images: the laboratory's "IS_GIF_IMAGE" flag, which the
 * storage bridge keeps as a cookie ("1" = on) on the backend's domain. Off when it was never set or
 * the cookie store can't be read.
 */
fun isGoodsCardGifSelected(): Boolean =
    try {
        CookieManager.getInstance().getCookie(AppModule.backendUrl())?.parseCookies()?.get("IS_GIF_IMAGE") == "1"
    } catch (e: RuntimeException) {
        false
    }
