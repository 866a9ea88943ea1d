/*
 * Shows a detail info bottom sheet filled from the view model's detailInfo. onCreateDialog adds a
 * show listener that sizes the sheet, gives it rounded top corners and slides it in. onCreateView
 * inflates the layout and builds the binding. onViewCreated then fills the titles, the notice and
 * an optional event image from that binding. The binding exists only between onCreateView and
 * onDestroyView, and onViewCreated relies on it already being set.
 */
package co.vellezo.offerwall.base.ui

import android.app.Dialog
import android.content.DialogInterface
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import co.vellezo.offerwall.base.presenter.vellezoViewModels
import co.vellezo.offerwall.base.presenter.detailinfo.AODetailInfoViewModel
import co.vellezo.offerwall.base.ui.view.AOTextView
import co.vellezo.offerwall.common.ext.aoApplyMarkdown
import co.vellezo.offerwall.common.ext.aoDp
import co.vellezo.offerwall.common.utils.AOImageLoader
import co.vellezo.offerwall.common.view.AOCornerOutlineProvider
import co.vellezo.offerwall.common.view.aoSetTopCornerOutline
import com.google.android.material.bottomsheet.BottomSheetBehavior
import androidx.viewbinding.ViewBindings

internal class AODetailInfoDialogFragment : BaseBottomSheetDialogFragment<Unit, AODetailInfoViewModel>() {
    companion object {
        /**
         * Runs from the show listener, when the sheet view exists. If the sheet view is not found,
         * the sizing and outline steps are skipped and the safe calls below do nothing.
         */
        private fun setupBottomSheet(dialog: Dialog, fragment: AODetailInfoDialogFragment, di: DialogInterface) {
            val bottomSheet = dialog.findViewById<View?>(com.garlatec.android.R.id.design_bottom_sheet) as? FrameLayout
            if (bottomSheet != null) {
                val bottomSheetBehavior = BottomSheetBehavior.from<FrameLayout>(bottomSheet)
                // Peek height is half the display height: on a 2400 px tall display, the sheet
                // peeks at 1200 px.
                bottomSheetBehavior.setPeekHeight((fragment.requireContext().resources.displayMetrics.heightPixels * 0.5f).toInt())
                // A top-corner outline of 16 is applied and the default background is cleared, so
                // the outline shapes the sheet.
                bottomSheet.aoSetTopCornerOutline(16f)
                bottomSheet.background = null
            }
            // Window animations are turned off so that only the slide below plays.
            dialog.window?.setWindowAnimations(0)
            // The sheet starts one full height below its resting place. A sheet that is not yet
            // measured reports height 0 and so starts in place.
            bottomSheet?.translationY = (bottomSheet?.height?.toFloat() ?: 0f)
            // Slide the sheet up from below its own height
            bottomSheet?.animate()?.translationY(0f)?.setDuration(400)?.setInterpolator(LinearInterpolator())?.start()
        }
    }

    private val detailInfoViewModel by vellezoViewModels(AODetailInfoViewModel::class)
    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment holds no views once its
     * view is gone.
     */
    private var binding: DetailInfoBinding? = null
    /**
     * Set by the caller. It runs on every dismiss, after the base fragment's own handling.
     */
    var onDismissCallback: (() -> Unit)? = null

    override val viewModel: AODetailInfoViewModel
        get() = detailInfoViewModel

    /**
     * No state events are handled here, because the event type is Unit.
     */
    override fun onStateChanged(event: Unit) {
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Setup waits until the dialog is shown, because the sheet view does not exist yet when
        // the dialog is created.
        dialog.setOnShowListener {di -> setupBottomSheet(dialog, this, di) }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // i holds the resource id being looked up, so the error for a missing view names that id.
        // Every looked-up view must exist, or a NullPointerException is thrown, including views
        // that are not kept in the binding.
        var i = R.layout.ao_fragment_detail_info
        val view = inflater.inflate(i, container, false)
        i = R.id.ao_detail_info_description
        val description = ViewBindings.findChildViewById<android.view.View>(view, i) as AOTextView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(i)}")
        i = R.id.ao_detail_info_description_divider
        val descriptionDivider = ViewBindings.findChildViewById<android.view.View>(view, i)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(i)}")
        i = R.id.ao_detail_info_event_header
        val eventHeader = ViewBindings.findChildViewById<android.view.View>(view, i) as AOTextView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(i)}")
        i = R.id.ao_detail_info_event_image
        val eventImage = ViewBindings.findChildViewById<android.view.View>(view, i) as AppCompatImageView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(i)}")
        i = R.id.ao_detail_info_event_info_container
        val eventInfoContainer = ViewBindings.findChildViewById<android.view.View>(view, i)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(i)}")
        i = R.id.ao_detail_info_handle
        val handle = ViewBindings.findChildViewById<android.view.View>(view, i) as AppCompatImageView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(i)}")
        i = R.id.ao_detail_info_handle_background
        val handleBackground = ViewBindings.findChildViewById<android.view.View>(view, i)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(i)}")
        i = R.id.ao_detail_info_notice
        val notice = ViewBindings.findChildViewById<android.view.View>(view, i) as AOTextView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(i)}")
        i = R.id.ao_detail_info_notice_header
        val noticeHeader = ViewBindings.findChildViewById<android.view.View>(view, i) as AOTextView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(i)}")
        i = R.id.ao_detail_info_scroll_view
        val scrollView = ViewBindings.findChildViewById<android.view.View>(view, i) as NestedScrollView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(i)}")
        i = R.id.ao_detail_info_subtitle
        val subtitle = ViewBindings.findChildViewById<android.view.View>(view, i) as AOTextView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(i)}")
        i = R.id.ao_detail_info_title
        val title = ViewBindings.findChildViewById<android.view.View>(view, i) as AOTextView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(i)}")
        // The root is cast to ConstraintLayout, so a layout with any other root type throws
        // ClassCastException here.
        binding = DetailInfoBinding(view as ConstraintLayout, description, eventHeader, eventImage, notice, subtitle, title)
        return view
    }

    override fun onDestroyView() {
        // Dropping the binding after super keeps the fragment from referencing views of a
        // destroyed layout.
        super.onDestroyView()
        binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissCallback?.invoke()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no detailInfo, the sheet keeps its inflated contents.
        detailInfoViewModel.detailInfo?.let { info ->
            binding!!.title.setMarkedText(info.title)
            binding!!.subtitle.setMarkedText(info.subtitle)
            val eventNotice = info.eventNotice
            // The description shows eventNotice, and its corners are clipped to an 8 dp outline.
            binding!!.description.setMarkedText(eventNotice)
            binding!!.description.clipToOutline = true
            binding!!.description.outlineProvider = AOCornerOutlineProvider(8f.aoDp())
            val noticeDetail = info.noticeDetail
            // A null or blank noticeDetail leaves the notice as it was inflated. Otherwise each
            // "・" becomes "-" before markdown is applied.
            if (noticeDetail != null && noticeDetail.isBlank().not()) {
                binding!!.notice.text = noticeDetail.replace("・", "-").aoApplyMarkdown()
            }
            var eventNoticeImage = info.eventNoticeImage
            val eventNoticeDarkImage = info.eventNoticeDarkImage
            // Night mode is read from the night bits of the current configuration's uiMode.
            val isNightMode = ((resources.configuration.uiMode).and(Configuration.UI_MODE_NIGHT_MASK)).equals(Configuration.UI_MODE_NIGHT_YES)
            // The dark image replaces the light one only in night mode and only when it is
            // non-blank. For example, night mode with a blank dark image keeps the light image.
            if (isNightMode && eventNoticeDarkImage?.isBlank()?.not() == true) {
                eventNoticeImage = eventNoticeDarkImage
            }
            // A null or blank chosen image hides both the event header and the event image.
            // Otherwise both are shown and the image loads asynchronously into the view.
            if (eventNoticeImage != null && eventNoticeImage.isBlank().not()) {
                binding!!.eventHeader.visibility = View.VISIBLE
                binding!!.eventImage.visibility = View.VISIBLE
                AOImageLoader.downloadFileAsync(eventNoticeImage, binding!!.eventImage)
            } else {
                binding!!.eventHeader.visibility = View.GONE
                binding!!.eventImage.visibility = View.GONE
            }
        }
    }


}
