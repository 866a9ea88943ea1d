package coupon2

import action.ActionStyle
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import app.params.GoodsCouponDownloadParams
import app.ui3.CouponBottomSheet
import backend.BackendStore
import backend.long
import com.garlatec.android.R
import com.garlatec.android.clickable
import com.garlatec.android.draw
import com.garlatec.android.find
import com.garlatec.android.openSheet
import com.garlatec.android.settle
import com.garlatec.android.sheetFactory
import com.garlatec.android.signInMember
import com.garlatec.android.startBackend
import com.garlatec.android.startMainScreen
import com.garlatec.android.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * A signed-in member's coupon download from the goods coupon sheet (ActionStyle.COUPON, opened as the program's
 * dialog handler opens it): a tapped coupon is issued to the member at the backend, then "download all" issues the
 * rest and the button turns to "downloaded"; a member without a mobile number is sent to verify one first.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-hdpi")
class CouponDownloadSignedInTest {
    @Test
    fun aSignedInMemberDownloadsOneCouponThenAllTheRest() {
        val downloaded = signIn()
        val main = startMainScreen()
        settle(3) { null }
        val sheet = openSheet<CouponBottomSheet>(main, sheetFactory(ActionStyle.COUPON) { CouponBottomSheet() }, ActionStyle.COUPON,
            mapOf("goods_coupon_download_param" to GoodsCouponDownloadParams(GOODS, emptySet(), null)), "coupon")
        val offered = store.coupons.filter { it.get("goods_snos")?.takeUnless { g -> g.isJsonNull }?.asJsonArray?.any { g -> g.asLong == GOODS } ?: true }
        val welcome = offered.first { "신규회원" in it.get("name").asString }.long("sno")

        // One coupon's row: issued to this member, nothing else.
        clickable(root(sheet)).first { texts(it).any { text -> "신규회원" in text } }.config[SemanticsActions.OnClick].action!!.invoke()
        settle { welcome in downloaded }
        assertEquals(setOf(welcome), downloaded.toSet())

        // "Download all": the goods' other coupons too; the button then says they are downloaded.
        val all = main.getString(R.string.download_all)
        clickable(root(sheet)).first { all in texts(it) }.config[SemanticsActions.OnClick].action!!.invoke()
        val done = main.getString(R.string.download_complete)
        settle { done in texts(root(sheet)) }
        assertTrue(texts(root(sheet)).toString(), done in texts(root(sheet)))
        assertTrue(downloaded.toString(), downloaded.size > 1 && downloaded.all { sno -> offered.any { it.long("sno") == sno } })
    }

    @Test
    fun aMemberWithoutAMobileNumberIsSentToVerifyOneFirst() {
        // A member whose account holds no mobile number: a coupon asks for mobile verification and issues nothing.
        store.members[2].remove("mobile")
        val downloaded = signIn(member = 2)
        val main = startMainScreen()
        settle(3) { null }
        val sheet = openSheet<CouponBottomSheet>(main, sheetFactory(ActionStyle.COUPON) { CouponBottomSheet() }, ActionStyle.COUPON,
            mapOf("goods_coupon_download_param" to GoodsCouponDownloadParams(GOODS, emptySet(), null)), "coupon")
        clickable(root(sheet)).first { texts(it).any { text -> "신규회원" in text } }.config[SemanticsActions.OnClick].action!!.invoke()
        val verify = settle { shadowOf(main).nextStartedActivity } ?: throw AssertionError("no verification screen")
        assertEquals("com.meltatec.intent.action.REGISTER_MOBILE_VERIFICATION", verify.action)
        assertTrue(downloaded.toString(), downloaded.isEmpty())
    }

    private fun root(sheet: CouponBottomSheet): SemanticsNode {
        draw(sheet.dialog!!.window!!.decorView)
        return find(sheet.dialog!!.window!!.decorView)!!.semanticsOwner.unmergedRootSemanticsNode
    }

    /** The app holds a member's token (as after sign-in); gives the coupons the backend has issued to that member. */
    private fun signIn(member: Int = 0): MutableSet<Long> {
        val sno = store.members[member].long("sno")
        signInMember(sno)
        return store.userState("m$sno").downloadedCoupons
    }

    companion object {
        private const val GOODS = 50001L
        private lateinit var store: BackendStore

        @JvmStatic
        @BeforeClass
        fun backend() {
            store = startBackend()
        }
    }
}
