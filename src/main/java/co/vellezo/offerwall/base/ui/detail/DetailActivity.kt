/*
 * Shows the detail screen for one ad. onCreate sets binding.root as the content, and bindAdDetail
 * fills the image, texts, notice, event image, toolbar and call-to-action button from an
 * AOAdDetail. The views and the toolbar come from lazy delegates that take this activity, so they
 * are built on first access. The view model and the content and error views reach
 * DetailBaseActivity through overrides. A countdown runs within the activity lifecycle when the ad
 * allows a next participation or a delayed completion, and buildTimeSpan formats time text through
 * the view model.
 */
package co.vellezo.offerwall.base.ui.detail

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.core.content.ContextCompat
import androidx.core.graphics.Insets
import co.vellezo.offerwall.base.presenter.vellezoViewModels
import co.vellezo.offerwall.base.presenter.detail.AODetailViewModel
import co.vellezo.offerwall.base.ui.ActivityFinishAction
import co.vellezo.offerwall.base.ui.DetailBaseActivity
import co.vellezo.offerwall.base.ui.DetailBindingAccessor
import co.vellezo.offerwall.base.ui.DetailBindingLambda
import co.vellezo.offerwall.base.ui.DetailCountdownLambda
import co.vellezo.offerwall.base.ui.DetailSupportClickAction
import co.vellezo.offerwall.base.ui.NetworkErrorViewLambda
import co.vellezo.offerwall.base.ui.ParticipateClickLambda
import co.vellezo.offerwall.base.ui.R
import co.vellezo.offerwall.base.ui.ToolbarProvider
import co.vellezo.offerwall.base.ui.isNightMode
import co.vellezo.offerwall.base.ui.launchInLifecycle
import co.vellezo.offerwall.base.ui.setMarkedText
import co.vellezo.offerwall.base.ui.view.AOBaseToolbar
import co.vellezo.offerwall.base.ui.view.AONetworkErrorView
import co.vellezo.offerwall.common.ext.aoApplyMarkdown
import co.vellezo.offerwall.common.ext.aoDp
import co.vellezo.offerwall.common.utils.AOImageLoader
import co.vellezo.offerwall.common.view.AOCornerOutlineProvider
import co.vellezo.offerwall.common.view.setOnAODebounceClickListener
import co.vellezo.offerwall.model.entity.AOAdDetail

internal class DetailActivity : DetailBaseActivity() {
    private val detailViewModel by vellezoViewModels(AODetailViewModel::class)
    override val viewModel: AODetailViewModel
        get() = this.detailViewModel

    val toolbar: AOBaseToolbar by lazy(ToolbarProvider(this))
    private val errorView by lazy(NetworkErrorViewLambda(this))
    val binding by lazy(
        DetailBindingLambda(this)
    )
    private val contentLayout by lazy(
        DetailBindingAccessor(this)
    )

    override val contentView: View
        get() = contentLayout

    override val networkErrorView: AONetworkErrorView
        get() = errorView

    /**
     * Sets the given insets as padding on the root so that the content stays inside them.
     */
    override fun onWindowInsetsApplied(insets: Insets) {
        binding.root.setPadding(insets.left, insets.top, insets.right, insets.bottom)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }

    /**
     * Events are ignored on this screen.
     */
    override fun dispatchEvent(event: Any?) {}

    override fun bindAdDetail(content: AOAdDetail) {
        // The main image loads, clipped to 14dp rounded corners, only for a non-blank URL.
        // Otherwise the view is left as it is.
        content.image.takeIf { it.isNotBlank() }?.let {
            binding.aoDetailImage.apply {
                AOImageLoader.downloadFileAsync(it, this)
                clipToOutline = true
                outlineProvider = AOCornerOutlineProvider(14F.aoDp())
            }
        }

        //광고주 이벤트 타이틀
        binding.aoDetailTitle.setMarkedText(content.title)
        //광고주 이벤트 부가설명
        binding.aoDetailSubtitle.setMarkedText(content.subtitle)
        //플랫폼 공지
        content.eventNotice.apply { binding.aoDetailEventNotice.setMarkedText(this) }.also {
            // The notice box is clipped to 8dp rounded corners after its text is set.
            binding.aoDetailEventNotice.apply {
                clipToOutline = true
                outlineProvider = AOCornerOutlineProvider(8F.aoDp())
            }
        }

        // Middle dots become hyphens before markdown is applied. A null or blank detail leaves the
        // view unchanged.
        content.noticeDetail?.takeIf { it.isNotBlank() }?.let {
            binding.aoDetailNoticeDetail.text = it.replace("・","-").aoApplyMarkdown()
        }

        // In night mode a non-blank dark image comes first. Otherwise, and always in light mode,
        // the normal event image is used.
        val eventSpan = if (isNightMode()) {
            content.eventNoticeDarkImage.takeIf { it.isNullOrBlank().not() }
        } else null

        val eventNotice = if (eventSpan.isNullOrBlank()) content.eventNoticeImage else eventSpan

       // If the chosen URL is null or blank, both event views are hidden. Otherwise both are shown
       // and the image loads.
       eventNotice?.takeIf { it.isNullOrBlank().not() }?.apply {
            binding.aoDetailEventLayout.visibility = VISIBLE
            binding.aoDetailEventImage.visibility = VISIBLE
            AOImageLoader.downloadFileAsync(this, binding.aoDetailEventImage)
        } ?: run {
            binding.aoDetailEventLayout.visibility = GONE
            binding.aoDetailEventImage.visibility = GONE
        }

        //toolbar
        content.titleBar.run {
            // The title bar text becomes the toolbar title. Back finishes this activity, and the
            // support button runs the detail support action.
            toolbar.configure(
                title = this,
                onBackClick = ActivityFinishAction(this@DetailActivity),
                onSupportClick = DetailSupportClickAction(this@DetailActivity)
            )
        }

        //cta
        binding.aoDetailCta.apply {
            text = content.callToAction
            // Text color and background both follow callToActionEnabled, but the click listener is
            // set in either case.
            setTextColor(
                if (content.callToActionEnabled) {
                    ContextCompat.getColor(this@DetailActivity, R.color.colorVellezoOnPrimary)
                } else {
                    ContextCompat.getColor(this@DetailActivity, R.color.ao_white)
                }
            )
            when (content.callToActionEnabled) {
                true -> {
                    setBackgroundResource(R.drawable.ao_detail_cta_enable_bg)
                }
                false -> {
                    setBackgroundResource(R.drawable.ao_detail_cta_disable_bg)
                }
            }
            setOnAODebounceClickListener(listener = ParticipateClickLambda(this@DetailActivity))
        }

        // The countdown runs only when one of the two flags is set, and launchInLifecycle ties it
        // to this activity's lifecycle.
        if (content.isNextParticipate || content.isDelayCompleted) {
            launchInLifecycle(
                owner = this@DetailActivity,
                block = DetailCountdownLambda(this@DetailActivity, content)
            )
        }
    }

    /**
     * Replaces contain in title with the view model's calculated text for millisTime. The text
     * before it is set to bold and the calculated part to normal style.
     */
    fun buildTimeSpan(title: String, contain: String, millisTime: Long): SpannableString {
        // A zero time, or a title without contain, returns the title with no styling.
        if (millisTime == 0L || title.contains(contain).not()) {
            return SpannableString(title)
        }
        val calculated = detailViewModel.getCalculatedTime(millisTime)
        val replaceString = title.replace(contain, calculated)
        val startIndex = replaceString.indexOf(calculated)
        if (startIndex < 0)return SpannableString(replaceString)
        return SpannableString(replaceString).apply {
            // The bold span ends one character before the calculated text. For example, title
            // "Left X" with contain "X" and calculated "10s" gives "Left 10s", with bold on 0 to 4
            // ("Left") and normal on 5 to 8.
            if (startIndex > 0) setSpan(StyleSpan(Typeface.BOLD), 0, startIndex - 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
            setSpan(StyleSpan(Typeface.NORMAL), startIndex, startIndex + calculated.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        }
    }
}
