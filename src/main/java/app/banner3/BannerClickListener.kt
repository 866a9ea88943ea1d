/*
 * Click listener that forwards any click to the banner's a() call, ignoring the clicked view.
 */
package app.banner3

import android.view.View
import com.navercorp.nid.oauth.view.DownloadBanner

internal class BannerClickListener(private val banner: DownloadBanner) : View.OnClickListener {
    override fun onClick(v: View?) {
        banner.a()
    }
}
