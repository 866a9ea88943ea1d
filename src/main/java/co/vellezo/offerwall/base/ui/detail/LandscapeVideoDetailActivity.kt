/*
 * Shows an ad detail with a video in the landscape layout. onCreate sets the root binding as the
 * content. bindAdDetail fills the titles, notice, event image and toolbar, then loads the video
 * and passes the rest to bindCommonAdDetail. The player, call-to-action view, content view and
 * error view reach VideoDetailActivity through overrides backed by lazy delegates. A scroll
 * listener is added to the scroll view only after a video loads, and onDestroy removes it.
 */
package co.vellezo.offerwall.base.ui.detail

import android.os.Bundle
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.core.graphics.Insets
import co.vellezo.offerwall.base.ui.ActivityFinishAction
import co.vellezo.offerwall.base.ui.DetailSupportClickAction
import co.vellezo.offerwall.base.ui.LandscapeCtaProvider
import co.vellezo.offerwall.base.ui.LandscapeNetworkErrorViewGetter
import co.vellezo.offerwall.base.ui.LandscapePlayerGetter
import co.vellezo.offerwall.base.ui.LandscapeToolbarLambda
import co.vellezo.offerwall.base.ui.LandscapeVideoDetailBinder
import co.vellezo.offerwall.base.ui.LandscapeVideoGroupProvider
import co.vellezo.offerwall.base.ui.ScrollChangeListener
import co.vellezo.offerwall.base.ui.VideoDetailActivity
import co.vellezo.offerwall.base.ui.isNightMode
import co.vellezo.offerwall.base.ui.setMarkedText
import co.vellezo.offerwall.base.ui.view.AOBaseToolbar
import co.vellezo.offerwall.base.ui.view.AONetworkErrorView
import co.vellezo.offerwall.base.ui.view.AOPlayerView
import co.vellezo.offerwall.base.ui.view.AOTextView
import co.vellezo.offerwall.common.ext.aoApplyMarkdown
import co.vellezo.offerwall.common.ext.aoDp
import co.vellezo.offerwall.common.utils.AOImageLoader
import co.vellezo.offerwall.common.view.aoSetTopCornerOutline
import co.vellezo.offerwall.model.entity.AOAdDetail

internal class LandscapeVideoDetailActivity : VideoDetailActivity() {
    val binding by lazy(LandscapeVideoDetailBinder(this))
    val toolbar: AOBaseToolbar by lazy(LandscapeToolbarLambda(this))

    private val errorView by lazy(LandscapeNetworkErrorViewGetter(this))
    private val contentLayout by lazy(LandscapeVideoGroupProvider(this))
    private val player by lazy(LandscapePlayerGetter(this))
    private val subtitleView by lazy(LandscapeCtaProvider(this))

    /**
     * Created with the activity, so the same instance is both added and removed, and the removal
     * matches the registration.
     */
    private val scrollListener = ScrollChangeListener(this)
    override val playerView: AOPlayerView
        get() = player

    override val ctaButton: AOTextView
        get() = subtitleView

    override val contentView: View
        get() = contentLayout

    override val networkErrorView: AONetworkErrorView
        get() = errorView

    override fun onWindowInsetsApplied(insets: Insets) {
        binding.root.setPadding(insets.left, insets.top, insets.right, insets.bottom)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters the listener that bindAdDetail added from the scroll view's tree observer.
        binding.aoLandscapeVideoDetailScroll.viewTreeObserver.removeOnScrollChangedListener(
            scrollListener
        )
    }

    override fun bindAdDetail(content: AOAdDetail) {
        //광고주 이벤트 타이틀
        binding.aoLandscapeVideoDetailTitle.setMarkedText(content.title)

        //광고주 이벤트 부가설명
        binding.aoLandscapeVideoDetailSubtitle.setMarkedText(content.subtitle)
        //플랫폼 공지
        content.eventNotice.apply { binding.aoLandscapeVideoDetailEventNotice.setMarkedText(this) }
            .also {
                // Only the top corners of the notice are rounded, at 5dp.
                binding.aoLandscapeVideoDetailEventNotice.aoSetTopCornerOutline(5F.aoDp())
            }

        content.noticeDetail?.takeIf { it.isNotBlank() }?.let {
            binding.aoLandscapeVideoDetailNoticeDetail.text = it.replace("・","-").aoApplyMarkdown()
        }

        // In night mode a non-blank dark image comes first, and otherwise eventNoticeImage is
        // used. A null or blank result hides both event views.
        val eventSpan = if (isNightMode()) {
            content.eventNoticeDarkImage.takeIf { it.isNullOrBlank().not() }
        } else null

        val eventNotice = if (eventSpan.isNullOrBlank()) content.eventNoticeImage else eventSpan

        eventNotice?.takeIf { it.isNullOrBlank().not() }?.apply {
            binding.aoLandscapeVideoDetailEventLayout.visibility = VISIBLE
            binding.aoLandscapeVideoDetailEventImage.visibility = VISIBLE
            AOImageLoader.downloadFileAsync(this, binding.aoLandscapeVideoDetailEventImage)
        } ?: run {
            binding.aoLandscapeVideoDetailEventLayout.visibility = GONE
            binding.aoLandscapeVideoDetailEventImage.visibility = GONE
        }

        //toolbar
        content.titleBar.run {
            // Back finishes this activity, and the support button runs the detail support action.
            toolbar.configure(
                title = this,
                onBackClick = ActivityFinishAction(this@LandscapeVideoDetailActivity),
                onSupportClick = DetailSupportClickAction(this@LandscapeVideoDetailActivity)
            )
        }

        //video
        content.run {
            // The video loads only when url, orientation and ratio are all non-null. A missing
            // enable delay is passed as 0.
            videoUrl?.let { url ->
                videoOrientation?.let { orientation ->
                    videoRatio?.let { ratio ->
                        loadVideo(
                            url,
                            image,
                            orientation,
                            ratio,
                            callToActionEnableDelayTime ?: 0
                        )
                        // The scroll listener is registered after loadVideo, so screens without a
                        // video never get one.
                        binding.aoLandscapeVideoDetailScroll.viewTreeObserver.addOnScrollChangedListener(
                            scrollListener
                        )
                    }
                }
            }
        }

        // The binding shared with VideoDetailActivity runs last, after this screen's own views are
        // set.
        bindCommonAdDetail(content)
    }
}
