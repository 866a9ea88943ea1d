package coupon.download2

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import app.alert.PrimaryAlertDialog
import backend.BackendStore
import backend.long
import backend.str
import com.garlatec.android.all
import com.garlatec.android.clickable
import com.garlatec.android.draw
import com.garlatec.android.find
import com.garlatec.android.roots
import com.garlatec.android.settle
import com.garlatec.android.signInMember
import com.garlatec.android.startBackend
import com.garlatec.android.startMainScreen
import com.garlatec.android.texts
import com.garlatec.android.ui.activity.DeepLinkActivity
import com.garlatec.android.ui.activity.screen.ScreenActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * A screen's downloadable coupons (the DOWNLOADABLE_COUPONS component, opened by a screens link): a signed-in member's
 * tap on a card issues the coupon at the backend and the screen says so; its "confirm" opens the coupon's goods list,
 * and the card, no longer issuable, then opens that list at once. The member's downloaded coupons (DOWNLOADED_COUPONS)
 * are listed there too, each opening its goods list.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-hdpi")
class CouponZoneDownloadTest {
    @Test
    fun aTappedCouponIsIssuedAndThenOpensItsGoodsList() {
        val issued = signIn()
        val screen = openZone()
        val coupon = store.coupons.first { it.get("goods_snos")?.isJsonNull != false }
        val name = coupon.str("name")!!
        settle { draw(screen.window.decorView); "받을 수 있는 쿠폰" in texts(screen.window.decorView) && name in texts(screen.window.decorView) }
            ?: throw AssertionError("no coupon cards: ${texts(screen.window.decorView)}")
        val card = { clickable(roots(screen.window.decorView).first()).first { name in texts(it) && "받을 수 있는 쿠폰" !in texts(it) } }

        // The tap issues the coupon to the member; the screen tells it is issued.
        card().config[SemanticsActions.OnClick].action!!.invoke()
        val dialog = settle { screen.supportFragmentManager.findFragmentByTag("PrimaryAlertDialog_KEY") as? PrimaryAlertDialog }
            ?: throw AssertionError("no 'issued' alert")
        assertEquals(setOf(coupon.long("sno")), issued.toSet())
        draw(dialog.dialog!!.window!!.decorView)
        val alert = find(dialog.dialog!!.window!!.decorView)!!.semanticsOwner.unmergedRootSemanticsNode
        assertTrue(texts(alert).toString(), texts(alert).any { "쿠폰 발급 완료" in it.replace('\u00A0', ' ') })

        // Its confirm opens the coupon's goods list (the screens link, which the app's link route opens).
        clickable(alert).first { node -> texts(node).any { it.replace('\u00A0', ' ') == "확인" } }.config[SemanticsActions.OnClick].action!!.invoke()
        val goodsList = settle { shadowOf(screen).nextStartedActivity } ?: throw AssertionError("confirm opened nothing")
        assertEquals("COUPON_GOODS_LIST", goodsList.data?.getQueryParameter("screen_name"))
        assertEquals(coupon.long("sno").toString(), goodsList.data?.getQueryParameter("coupon_sno"))

        // Issued, the card opens the list straight away and issues nothing more.
        settle { draw(screen.window.decorView); null }
        card().config[SemanticsActions.OnClick].action!!.invoke()
        val again = settle { shadowOf(screen).nextStartedActivity } ?: throw AssertionError("the issued card opened nothing")
        assertEquals(goodsList.data, again.data)
        assertEquals(1, issued.size)
    }

    @Test
    fun theMembersDownloadedCouponsAreListedAndOpenTheirGoods() {
        // Another member, who holds one coupon already.
        val held = store.coupons.first { it.get("goods_snos")?.isJsonNull != false }
        signIn(member = 1).add(held.long("sno"))
        val screen = openZone()
        val name = held.str("name")!!
        settle { draw(screen.window.decorView); "내 쿠폰" in texts(screen.window.decorView) }
            ?: throw AssertionError("no downloaded coupons: ${texts(screen.window.decorView)}")
        val root = roots(screen.window.decorView).first()
        val section = all(root).first { "내 쿠폰" in texts(it) && name in texts(it) && "받을 수 있는 쿠폰" !in texts(it) }
        clickable(section).first { name in texts(it) }.config[SemanticsActions.OnClick].action!!.invoke()
        val opened = settle { shadowOf(screen).nextStartedActivity } ?: throw AssertionError("the coupon opened nothing")
        assertEquals(held.long("sno").toString(), opened.data?.getQueryParameter("coupon_sno"))
    }

    /** The coupon zone, from its screens link as the app's link route opens it. */
    private fun openZone(): ScreenActivity {
        startMainScreen()
        val app = RuntimeEnvironment.getApplication()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("shopapp://screens?screen_name=COUPON_ZONE")).setClassName(app, DeepLinkActivity::class.java.name)
        val deepLink = Robolectric.buildActivity(DeepLinkActivity::class.java, link).setup().get()
        val opened = settle { shadowOf(deepLink).nextStartedActivity } ?: throw AssertionError("the link opened no screen")
        return Robolectric.buildActivity(ScreenActivity::class.java, Intent(opened).setClassName(app, ScreenActivity::class.java.name)).setup().get()
    }

    /** The app holds a member's token (as after sign-in); gives the coupons the backend has issued to that member. */
    private fun signIn(member: Int = 0): MutableSet<Long> {
        val sno = store.members[member].long("sno")
        signInMember(sno)
        return store.userState("m$sno").downloadedCoupons
    }

    companion object {
        private lateinit var store: BackendStore

        @JvmStatic
        @BeforeClass
        fun backend() {
            store = startBackend()
        }
    }
}
