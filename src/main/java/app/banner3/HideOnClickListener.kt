/*
 * Click listener that hides the banner on any click by setting its visibility to GONE, so it also
 * takes no layout space.
 */
package app.banner3

import android.view.View
import com.navercorp.nid.oauth.view.DownloadBanner

internal class HideOnClickListener(private val banner: DownloadBanner) : View.OnClickListener {
    override fun onClick(v: View?) {
        banner.visibility = View.GONE
    }
}
