/*
 * Opens the goods share sheet over a fresh main screen with hand-built arguments and checks what
 * it shows and what each share action does. Each test passes a map of the goods' sno, link,
 * reward, referral reward, a screenshot flag and logging values, and stores the sheet's result in
 * a local variable. A non-null result therefore marks that the sheet has called back. The tests
 * read drawn texts and Compose test tags from the sheet's root and invoke OnClick actions
 * directly. They check the outside effects through the clipboard or through the next activity
 * Robolectric recorded as started.
 */
package app.ui3

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import action.ActionStyle
import analytics.AnalyticsParam
import com.garlatec.android.all
import com.garlatec.android.openSheet
import com.garlatec.android.settle
import com.garlatec.android.sheetFactory
import com.garlatec.android.sheetRoot
import com.garlatec.android.startBackend
import com.garlatec.android.startMainScreen
import com.garlatec.android.texts
import org.robolectric.Shadows.shadowOf
import com.meltatec.feature.ably.domain.dto.promotion.PromotionAffiliateReferralReward
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The goods share sheet (ActionStyle.GOODS_SHARE), opened with the arguments the goods detail's
 * share button sends (affiliate.viewmodel.GoodsShareViewModel.sendShareEvent).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp-hdpi")
class ShareGoodsSheetTest {
    @Test
    fun rewardGoodsOffersTheRewardCardAndTheLinkIconCopiesTheGoodsLinkAndCloses() {
        // This url is expected back on the clipboard unchanged.
        val url = "https://m.example.test/goods/2401"
        var result: Map<String, Any?>? = null
        val sheet = openShareSheet(mapOf(
            "goods_sno" to 2401L,
            "url" to url,
            "reward" to 1200,
            "REFERRAL_REWARD" to PromotionAffiliateReferralReward(100, "shopapp://affiliate/referral"),
            "IS_BY_SCREENSHOT" to false,
            "logging_analytics" to mapOf(AnalyticsParam.GOODS_SNO.key to "2401"),
        )) { result = it }
        // The sheet's host activity gives the clipboard service below.
        val main = sheet.requireActivity()

        val shown = texts(sheet.dialog!!.window!!.decorView)
        assertTrue(shown.toString(), "공유하기" in shown)
        // The goods pays a reward: the reward card comes first and is the one expanded.
        assertTrue(shown.toString(), shown.any { it.startsWith("공유하고 최대 1,200원") })
        assertTrue(shown.toString(), "리워드 받지 않고 공유하기" in shown)
        // The 100 in this banner text comes from the REFERRAL_REWARD argument.
        assertTrue(shown.toString(), "링크가 클릭될 때마다 100원씩 더 드려요" in shown)
        val tags = all(sheetRoot(sheet)).mapNotNull { it.config.getOrNull(SemanticsProperties.TestTag) }
        // Each tag carries the card's state after the '?', so the exact tag strings check both
        // that each card exists and which one is expanded.
        assertTrue(tags.toString(), "리워드공유카드?selected=true" in tags && "리워드미선택카드?selected=false" in tags)

        val link = all(sheetRoot(sheet)).first { it.config.getOrNull(SemanticsProperties.TestTag) == "공유아이콘?type=LINK" }
        link.config[SemanticsActions.OnClick].action!!.invoke()
        // The block is the result itself, so the wait ends on any map the sheet returns, even an
        // empty one.
        settle { result }
        val clipboard = main.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The link in the reward card's "share-link-meta" format; the test's config holds no such value
        // (the feature stand-in decrypts none, no override is stored), so the plain link is shared.
        assertEquals(url, clipboard.primaryClip?.getItemAt(0)?.text?.toString())
        // The share closes the sheet with an empty result.
        assertNotNull(result)
        // A null dialog counts as closed too, since only a showing dialog fails this check.
        assertFalse(sheet.dialog?.isShowing == true)
    }

    @Test
    fun afterAScreenCaptureOfGoodsWithoutRewardThePlainCardIsOpenAndMoreOffersTheSystemChooser() {
        // A reward of 0 and a null REFERRAL_REWARD make this the no-reward case; IS_BY_SCREENSHOT
        // switches the heading to the capture text.
        val url = "https://m.example.test/goods/3107"
        var result: Map<String, Any?>? = null
        val sheet = openShareSheet(mapOf(
            "goods_sno" to 3107L,
            "url" to url,
            "reward" to 0,
            "REFERRAL_REWARD" to null,
            "IS_BY_SCREENSHOT" to true,
            "logging_analytics" to emptyMap<String, Any>(),
        )) { result = it }
        // The chooser is started from this activity, so its shadow is where the started intent is
        // read.
        val main = sheet.requireActivity()

        val shown = texts(sheet.dialog!!.window!!.decorView)
        assertTrue(shown.toString(), "캡처한 상품을 공유해 보세요" in shown)
        assertTrue(shown.toString(), shown.any { it.startsWith("‘캡처 시 바로 공유’") })
        val tags = all(sheetRoot(sheet)).mapNotNull { it.config.getOrNull(SemanticsProperties.TestTag) }
        // No reward: the card without reward is the open one.
        assertTrue(tags.toString(), "리워드공유카드?selected=false" in tags && "리워드미선택카드?selected=true" in tags)

        val more = all(sheetRoot(sheet)).first { it.config.getOrNull(SemanticsProperties.TestTag) == "공유아이콘?type=MORE" }
        more.config[SemanticsActions.OnClick].action!!.invoke()
        // Robolectric only records the started intent instead of launching it, so the chooser can
        // be read back here.
        val started = settle { shadowOf(main).nextStartedActivity }
        assertEquals(Intent.ACTION_CHOOSER, started?.action)
        // The untyped getParcelableExtra overload is deprecated from API 33 in favour of the typed
        // one, hence the suppression.
        @Suppress("DEPRECATION")
        val sent = started!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)
        // The plain link again: no "share-link-meta" no-reward format is configured here.
        assertEquals(url, sent?.getStringExtra(Intent.EXTRA_TEXT))
        // The sheet calls back after it starts the chooser too, and afterwards it is no longer
        // showing.
        settle { result }
        assertFalse(sheet.dialog?.isShowing == true)
    }

    @Test
    fun theReferralBannerOpensItsPageAndTheAiBannerOpensTheGoodsDraftAndCloses() {
        var result: Map<String, Any?>? = null
        val sheet = openShareSheet(mapOf(
            "goods_sno" to 2402L,
            "url" to "https://m.example.test/goods/2402",
            "reward" to 800,
            "REFERRAL_REWARD" to PromotionAffiliateReferralReward(50, "https://m.example.test/affiliate/referral"),
            "IS_BY_SCREENSHOT" to false,
            "logging_analytics" to emptyMap<String, Any>(),
        )) { result = it }
        val main = sheet.requireActivity()

        // The banner is found by its exact text, which includes the 50 from this test's
        // REFERRAL_REWARD.
        val banner = all(sheetRoot(sheet)).first { node ->
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "링크가 클릭될 때마다 50원씩 더 드려요" }
        }
        // The text node need not carry the click, so the walk goes up its parents to the first
        // clickable one.
        val clickableBanner = generateSequence(banner) { it.parent }.first { it.config.contains(SemanticsActions.OnClick) }
        clickableBanner.config[SemanticsActions.OnClick].action!!.invoke()
        // The opened link is the one passed in REFERRAL_REWARD, unchanged.
        val referral = settle { shadowOf(main).nextStartedActivity }
        assertEquals("https://m.example.test/affiliate/referral", referral?.dataString)
        // The referral page opens over the sheet, which stays.
        assertTrue(sheet.dialog?.isShowing == true)

        // The AI banner is found by its test tag instead of its text.
        val ai = all(sheetRoot(sheet)).first { it.config.getOrNull(SemanticsProperties.TestTag) == "AI공유문구배너" }
        ai.config[SemanticsActions.OnClick].action!!.invoke()
        val draft = settle { shadowOf(main).nextStartedActivity }
        // contains is used rather than equality, so only the path built from goods_sno 2402 is
        // pinned down, not the rest of the link.
        assertTrue(draft?.dataString, draft?.dataString.orEmpty().contains("/affiliate/ai-content-draft/goods/2402/loading"))
        // Unlike the referral banner, this tap ends with a callback, after which the sheet is
        // closed.
        settle { result }
        assertFalse(sheet.dialog?.isShowing == true)
    }

    /** Starts the program's main screen and opens the share sheet over it with [args]; [onResult] gets its result. */
    private fun openShareSheet(args: Map<String, Any?>, onResult: (Map<String, Any?>) -> Unit): ShareGoodsFragment {
        val main = startMainScreen()
        // The block never succeeds, so this call only lets the main screen run three rounds before
        // the sheet is opened.
        settle(3) { false }
        // The sheet's type parameter is inferred from this function's ShareGoodsFragment return
        // type.
        return openSheet(main, sheetFactory(ActionStyle.GOODS_SHARE) { ShareGoodsFragment() }, ActionStyle.GOODS_SHARE, args, "goods-share", onResult)
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            // This runs once for the class, so all three tests share one backend.
            startBackend()
        }
    }
}
