package coupon.box

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import com.garlatec.android.ui.activity.webview.WebViewActivity

/**
 * The coupon box (쿠폰함): the user's coupons, the web page "coupons" shown in the app's web view
 * screen. This screen hands over to that page and closes, so back returns to the caller.
 */
class CouponBoxActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // WebViewActivity's view model reads its page from the "url" extra.
        startActivity(Intent(this, WebViewActivity::class.java).putExtra("url", "coupons"))
        finish()
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, CouponBoxActivity::class.java))
        }
    }
}
