/*
 * Drives the coupon_redeem deep link through DeepLinkActivity against the backend store, once with
 * a destination and once without. Each test builds the link from a store coupon whose market_sno
 * is null. It waits for the showing AlertDialog whose text holds the downloaded_coupon string,
 * then presses its positive button. With a destination, that press starts the destination link,
 * which is fed into a second DeepLinkActivity and must reach ScreenActivity. Without one, a pause
 * and resume before the press must not bring the dialog back.
 */
package app.reward

import android.content.Intent
import android.net.Uri
import backend.BackendStore
import backend.long
import backend.str
import com.garlatec.android.settle
import com.garlatec.android.startBackend
import com.garlatec.android.startMainScreen
import com.garlatec.android.texts
import com.garlatec.android.ui.activity.DeepLinkActivity
import androidx.appcompat.app.AlertDialog
import com.garlatec.android.R
import com.garlatec.android.ui.activity.screen.ScreenActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp-hdpi")
class CouponRedeemLinkTest {
    @Test
    fun theRedeemLinkDownloadsTheCouponThenOpensItsDestination() {
        startMainScreen()
        val app = RuntimeEnvironment.getApplication()
        val coupon = store.coupons.first { it.str("market_sno") == null }
        val sno = coupon.long("sno")
        // The destination is itself a shopapp link with its own query. It goes through Uri.encode
        // so its ? and & do not split the outer link's query.
        val destination = "shopapp://screens?screen_name=COUPON_GOODS_LIST&coupon_sno=$sno"
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("shopapp://action/coupon_redeem?coupon_sno[]=$sno&destination=" + Uri.encode(destination)))
            .setClassName(app, DeepLinkActivity::class.java.name)
        val deepLink = Robolectric.buildActivity(DeepLinkActivity::class.java, link).setup().get()

        // The coupon is redeemed (coupons/batch_redeem), then a dialog says so; its OK opens the link's destination.
        val downloaded = app.getString(R.string.downloaded_coupon)
        // getShownDialogs also keeps dialogs shown earlier, so lastOrNull with isShowing picks the
        // one currently up.
        val dialog = settle(60) { ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().lastOrNull { it.isShowing && downloaded in texts(it.window!!.decorView) } }
            ?: throw AssertionError("no \"$downloaded\" dialog after the redeem link: ${ShadowDialog.getLatestDialog()?.window?.decorView?.let { texts(it) }}")
        // Nothing may start before the OK press, because the destination opens only from the
        // dialog.
        assertNull(shadowOf(deepLink).nextStartedActivity)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        val viewed = settle(60) { shadowOf(deepLink).nextStartedActivity } ?: throw AssertionError("the destination did not open")
        // The started intent must carry the destination exactly as written, decoded back from the
        // link's query.
        assertEquals(destination, viewed.dataString)
        // The app's own link goes through DeepLinkActivity to the component screen.
        val next = Robolectric.buildActivity(DeepLinkActivity::class.java, Intent(viewed).setClassName(app, DeepLinkActivity::class.java.name)).setup().get()
        val opened = settle(60) { shadowOf(next).nextStartedActivity } ?: throw AssertionError("the link ${viewed.data} opened no screen")
        // resolveActivity checks which activity the package manager would start for the intent,
        // rather than trusting a class name. The intent's text goes in the failure message.
        assertEquals(opened.toString(), ScreenActivity::class.java.name, app.packageManager.resolveActivity(opened, 0)?.activityInfo?.name)
        assertEquals("COUPON_GOODS_LIST", opened.getStringExtra("screen_name"))
    }

    @Test
    fun returningToTheLinkScreenDoesNotRedeemTheCouponAgain() {
        startMainScreen()
        val app = RuntimeEnvironment.getApplication()
        // last, rather than first, picks a different coupon from the other test whenever the store
        // holds more than one coupon without a market_sno.
        val sno = store.coupons.last { it.str("market_sno") == null }.long("sno")
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("shopapp://action/coupon_redeem?coupon_sno[]=$sno"))
            .setClassName(app, DeepLinkActivity::class.java.name)
        val controller = Robolectric.buildActivity(DeepLinkActivity::class.java, link).setup()
        val downloaded = app.getString(R.string.downloaded_coupon)
        // shown is a lambda so it can run again at the end to look for a second dialog.
        val shown = { ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().lastOrNull { it.isShowing && downloaded in texts(it.window!!.decorView) } }
        val dialog = settle(60) { shown() } ?: throw AssertionError("no \"$downloaded\" dialog after the redeem link")

        // Another screen covers the link screen for a moment; coming back does not redeem the coupon again,
        // so the dialog's OK ends the link screen.
        controller.pause().resume()
        // Lets work started by the resume run before the OK press.
        settle(20) { null }
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Waits until the OK press has the link screen finishing.
        settle(40) { controller.get().isFinishing }
        // A showing dialog with the downloaded text at this point would mean the resume redeemed
        // the coupon a second time.
        assertNull("the coupon was redeemed again", shown())
    }

    companion object {
        lateinit var store: BackendStore

        @JvmStatic
        @BeforeClass
        fun backend() {
            store = startBackend()
        }
    }
}
