package cloud.ixmerio.sdk.shorts

import android.view.View.MeasureSpec
import backend.BackendStore
import backend.long
import backend.str
import cloud.ixmerio.sdk.IxmeRio
import com.garlatec.android.settle
import com.garlatec.android.startBackend
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The short-form SDK's detail screen opened by its public play call on a collection: the swipe feed holds the backend stand-in's shortforms, one card each. */
@RunWith(RobolectricTestRunner::class)
class ShortformDetailTest {
    @Test
    fun playOpensTheDetailFeedOnTheBackendsShortforms() {
        IxmeRio.setAccessKey("test-access-key")
        val app = RuntimeEnvironment.getApplication()
        IxmeRioShortform.play(app, IxmeRioShortformCollectionData())
        val intent = shadowOf(app).nextStartedActivity ?: throw AssertionError("no detail screen opened")
        assertEquals(IxmeRioShortformDetailTypeNormalActivity::class.java.name, intent.component?.className)
        val screen = Robolectric.buildActivity(IxmeRioShortformDetailTypeNormalActivity::class.java, intent).setup().get()
        val shown = settle(200) { screen.fullSwipeFeedView.shortsList.takeIf { it.isNotEmpty() } }
            ?: throw AssertionError("the feed stayed empty")
        assertEquals(store.goods.take(shown.size).map { it.str("name") }, shown.map { it.shortsDetail?.title })
        assertEquals(shown.size, screen.fullSwipeFeedView.adapter.itemCount)
    }


    /** The detail screen by ids (the SDK's play call with a list of shortform ids): the feed holds exactly those shortforms, in the order given. */
    @Test
    fun playByIdsOpensTheDetailFeedOnThoseShortforms() {
        IxmeRio.setAccessKey("test-access-key")
        val app = RuntimeEnvironment.getApplication()
        val ids = store.goods.drop(3).take(2).map { it.long("sno").toString() }.reversed()
        IxmeRioShortform.play(app, IxmeRioShortformIdsData(ids = ids.map { IxmeRioShortformIdData(it) }, currentId = ids.first()),
            object : IxmeRioShortformMoreFutureListener {
                override fun onMore() = null
            })
        val intent = shadowOf(app).nextStartedActivity ?: throw AssertionError("no detail screen opened")
        assertEquals(IxmeRioShortformDetailTypeForIdsActivity::class.java.name, intent.component?.className)
        val screen = Robolectric.buildActivity(IxmeRioShortformDetailTypeForIdsActivity::class.java, intent).setup().get()
        val shown = settle(200) { screen.fullSwipeFeedView.shortsList.takeIf { it.isNotEmpty() } }
            ?: throw AssertionError("the feed stayed empty")
        assertEquals(ids, shown.map { it.shortsId })
    }

    /** The detail screen by ids, recreated (e.g. after a theme change): the new screen's feed still holds those shortforms. */
    @Test
    fun theIdsDetailFeedKeepsItsShortformsWhenRecreated() {
        IxmeRio.setAccessKey("test-access-key")
        val app = RuntimeEnvironment.getApplication()
        val ids = store.goods.drop(1).take(2).map { it.long("sno").toString() }
        IxmeRioShortform.play(app, IxmeRioShortformIdsData(ids = ids.map { IxmeRioShortformIdData(it) }, currentId = ids.first()),
            object : IxmeRioShortformMoreFutureListener {
                override fun onMore() = null
            })
        val intent = shadowOf(app).nextStartedActivity ?: throw AssertionError("no detail screen opened")
        val screen = Robolectric.buildActivity(IxmeRioShortformDetailTypeForIdsActivity::class.java, intent).setup().recreate().get()
        val shown = settle(100) { screen.fullSwipeFeedView.shortsList.takeIf { it.isNotEmpty() } }
            ?: throw AssertionError("the recreated screen's feed stayed empty")
        assertEquals(ids, shown.map { it.shortsId })
    }

    /** The comment input open with the keyboard up (the decor's bottom moved up): a relayout in the same bounds, as the input grows while typing, keeps the keyboard's height with the feed. */
    @Test
    fun theKeyboardStaysReportedWhenTheCommentInputRelaysOut() {
        IxmeRio.setAccessKey(null)
        val app = RuntimeEnvironment.getApplication()
        IxmeRioShortform.play(app, IxmeRioShortformCollectionData())
        val screen = Robolectric.buildActivity(IxmeRioShortformDetailTypeNormalActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        screen.fullSwipeFeedView.showCommentInputLiveData.value = true
        val decor = settle(20) { ShadowDialog.getLatestDialog()?.window?.decorView?.takeIf { it.bottom > 0 } }!!
        val bottom = decor.bottom - 200
        repeat(2) {
            decor.requestLayout()
            decor.measure(MeasureSpec.makeMeasureSpec(decor.width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(bottom, MeasureSpec.EXACTLY))
            decor.layout(0, 0, decor.width, bottom)
        }
        assertEquals(app.resources.displayMetrics.heightPixels - bottom, screen.fullSwipeFeedView.keyboardHeightLiveData.value)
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
