/*
 * Maps an intent action to a new fragment instance and attaches the caller's bundle as its
 * arguments. Each call builds a fresh fragment. Matching is by equality on target, with one
 * ActionGroup constant and the rest from ActionStyle. Any other action passes a fixed message to
 * ErrorLogger.d and returns null, with no arguments set.
 */
package app.deeplink2

import app.account.ui.RegisterMobileFragment
import app.account.ui.SignInFragment
import app.alert.LoginPromptFragment
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.callbacks.EmojiBottomSheetFragment
import app.callbacks.PhotoAlbumFragment
import app.callbacks.PhotoPickerFragment
import ably.coupon.ui.CouponBottomSheetFragment
import ably.coupon.ui.CouponListBottomSheet
import ably.coupon.ui.DismissableSheetFragment
import ably.coupon.ui.EmailVerifyFragment
import ably.coupon.ui.HeightInputSheet
import ably.coupon.ui.MissionBottomSheet
import ably.coupon.ui.PreferenceSheet
import ably.coupon.ui.SubmitSheetFragment
import ably.coupon.ui.TermsAgreementFragment
import app.telnera.TelneRaSheet
import app.intent.action.IntentAction
import live.ui.GoodsSheetFragment
import app.ralrono.sheet.PopupDialogFragment
import logging.ErrorLogger
import app.activity.FragmentFactory
import ranking.filter.RankingFilterBottomSheet
import target.ActionGroup
import action.ActionStyle
import app.ui3.ComposeSheetFragment
import app.ui3.CouponBottomSheet
import app.ui3.FeedbackGuideSheet
import app.ui3.FolderChoiceFragment
import app.ui3.GoodsAwardSheet
import app.ui3.ItemSelectSheet
import app.ui3.OptionBottomSheetFragment
import app.ui3.RecommendBottomSheetFragment
import app.ui3.RenameFolderSheet
import app.ui3.ShareGoodsFragment
import app.ui3.ShareSheetContent
import app.ui3.ShareSheetFragment
import app.ui3.SortingFragment

object BottomSheetFactory : FragmentFactory {
    /**
     * Returns null for any unlisted action, so callers must handle a missing fragment rather than
     * expect one for every IntentAction.
     */
    override fun createFragment(target: IntentAction, args: Bundle): Fragment? {
        // The first matching branch wins, and the else branch lets the when accept any
        // IntentAction value.
        val fragment = when (target) {
            // The only branch keyed on ActionGroup rather than ActionStyle.
            ActionGroup.ANONYMOUS -> LoginPromptFragment()
            ActionStyle.SIMPLE -> ShareSheetContent()
            ActionStyle.FOLDER_NAME -> RenameFolderSheet()
            ActionStyle.FOLDER_CHOOSE -> FolderChoiceFragment()
            ActionStyle.MARKET_RANKING_FILTER -> RankingFilterBottomSheet()
            ActionStyle.MAIN_POPUP -> PopupDialogFragment()
            ActionStyle.FILTER_SINGLE -> ComposeSheetFragment()
            ActionStyle.GOODS_SHARE -> ShareGoodsFragment()
            ActionStyle.SHARE -> ShareSheetFragment()
            ActionStyle.RECOMMEND_GOODS -> RecommendBottomSheetFragment()
            ActionStyle.GOODS_FEEDBACK -> FeedbackGuideSheet()
            ActionStyle.COUPON -> CouponBottomSheet()
            // Style-like names such as Text here and Tertiary through Primary below are matched
            // like any other action constant.
            ActionStyle.Text -> EmailVerifyFragment()
            ActionStyle.ATTACH_PHOTO -> PhotoAlbumFragment()
            ActionStyle.PHOTO_ACCESS_MANAGE -> PhotoPickerFragment()
            ActionStyle.BUY_OPTION -> OptionBottomSheetFragment()
            ActionStyle.GIFT_OPTION -> TelneRaSheet()
            ActionStyle.BOTTOM_PICKER -> ItemSelectSheet()
            ActionStyle.SORTING_FILTER -> SortingFragment()
            ActionStyle.EMOJI -> EmojiBottomSheetFragment()
            ActionStyle.TERMS_AGREEMENT -> TermsAgreementFragment()
            ActionStyle.CREATE_NEW_ACCOUNT -> SignInFragment()
            ActionStyle.OCCUPYING_MOBILE -> RegisterMobileFragment()
            ActionStyle.AWARDS -> GoodsAwardSheet()
            ActionStyle.SELECTABLE_SKIN_INFO -> SubmitSheetFragment()
            ActionStyle.INPUT_NON_ENTRY_MARKET -> MissionBottomSheet()
            ActionStyle.CHOICE_COUPON -> DismissableSheetFragment()
            ActionStyle.Tertiary -> PreferenceSheet()
            ActionStyle.Ghost -> CouponBottomSheetFragment()
            ActionStyle.Outline -> CouponListBottomSheet()
            ActionStyle.Secondary -> HeightInputSheet()
            ActionStyle.Primary -> GoodsSheetFragment()
            else -> {
                ErrorLogger.d("Shopmate 에서는 해당 BottomSheet 없음 구현 필요")
                null
            }
        }
        // The safe call sets arguments only on a created fragment, so the null case is returned
        // untouched.
        fragment?.arguments = args
        return fragment
    }
}
