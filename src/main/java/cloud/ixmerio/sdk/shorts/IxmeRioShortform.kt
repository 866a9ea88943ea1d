/*
 * Launches the shortform detail screens, shows or hides the preview popup, fetches collections
 * from the network service and holds SDK-wide settings, all as static members of one companion
 * object. Each play or intent call builds an IxmeRioShortformRequiredLandingData from the caller's
 * data plus a session id and passes it to one of two detail-type activities. Settings and
 * listeners sit in companion fields that keep their value until a setter or the next call replaces
 * them. The preview transition state is built once by setPreviewTransitionAnimation and stays
 * until clearTransitionBitmap resets it.
 */
package cloud.ixmerio.sdk.shorts

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.os.Parcelable
import android.webkit.WebView

import androidx.annotation.Keep
import androidx.core.app.ActivityOptionsCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import cloud.ixmerio.sdk.common.IxmeRioBasePreview
import cloud.ixmerio.sdk.common.IxmeRioCommon
import cloud.ixmerio.sdk.common.IxmeRioCommonError
import cloud.ixmerio.sdk.common.IxmeRioCommonErrorData
import cloud.ixmerio.sdk.common.IxmeRioResizeMode
import cloud.ixmerio.sdk.common.IxmeRioSoftInputMode
import cloud.ixmerio.sdk.network.IxmeRioShortformServiceImpl

@Keep
class IxmeRioShortform {

    @Keep
    enum class ViewType {
        CARD_TYPE0,
        CARD_TYPE1,
        CARD_TYPE2,
        VERTICAL_TYPE0,
        VERTICAL_TYPE1,
        VERTICAL_TYPE2,
        HORIZONTAL_TYPE0,
        HORIZONTAL_TYPE1,
        HORIZONTAL_TYPE2,
        DETAIL_TYPE,
        EMPTY
    }

    /**
     * These repeat the three CARD constants of ViewType as a separate enum, and this file defines
     * no mapping between the two.
     */
    @Keep
    enum class CardViewType {
        CARD_TYPE0,
        CARD_TYPE1,
        CARD_TYPE2
    }

    @Keep
    enum class PlayableType {
        FIRST,
        CENTER,
        ALL
    }

    companion object {

        /**
         * Only the two ids-based play overloads set these. Each call replaces both fields of its
         * own pair, so passing no previous listener sets that field to null. A suspend call leaves
         * the future pair untouched, and the reverse holds too.
         */
        internal var moreFutureListener : IxmeRioShortformMoreFutureListener? = null
        internal var previousFutureListener : IxmeRioShortformMoreFutureListener? = null
        internal var moreSuspendListener : IxmeRioShortformMoreSuspendListener? = null
        internal var previousSuspendListener : IxmeRioShortformMoreSuspendListener? = null

        /**
         * The handler is passed on exactly as given, with no fallback. Shuffle and referrer come
         * from relatedData, so a null relatedData gives shuffle false and a null referrer. The
         * shortsId is read from landingData.shorts.
         */
        internal fun play(context: Context, landingData: IxmeRioShortformLandingData? = null, relatedData : IxmeRioShortformRelatedData? = null,handler: IxmeRioShortformHandler?, isEnterPreview: Boolean, startPositionMs: Long=0L) {
            IxmeRioShortformDetailTypeNormalActivity.startActivity(
                context,
                IxmeRioShortformRequiredLandingData(
                    ixmerioSessionId = IxmeRioCommon.makeIxmerioSeesionId(),
                    shortsId = landingData?.shorts?.shortsId,
                    isMuted = landingData?.isMuted,
                    shortsCollectionId = landingData?.shortsCollectionId,
                    tags = landingData?.tags,
                    tagSearchOperator = landingData?.tagSearchOperator,
                    brands = landingData?.brands,
                    skus = landingData?.skus
                ),
                handler, isEnterPreview, startPositionMs,isShuffle = relatedData?.shuffle ?: false,relatedData=relatedData,referrer=relatedData?.referrer
            )
        }

        /**
         * The view and reload arguments are ignored, and any visited-history update just hides the
         * preview popup.
         */
        @JvmStatic
        fun updateVisitedHistory(_view: WebView?, url: String?, _isReload: Boolean) {
            IxmeRioShortformPreview.hidePopup()
        }

        @JvmStatic
        fun isShowingPreview(): Boolean {
            // This reads the flag kept on IxmeRioBasePreview, not on IxmeRioShortformPreview.
            return IxmeRioBasePreview.isShowing
        }

        @JvmStatic
        fun hidePreview() {
            IxmeRioShortformPreview.hidePopup()
        }

        @JvmStatic
        fun showPreview(activity: Activity, data: IxmeRioShortformPreviewData) {
            // The data's own onClickListener is passed as the popup's click handler.
            IxmeRioShortformPreview.showPopup(activity, data, data.onClickListener)
        }

        @JvmStatic
        internal fun showPreview(previewData: IxmeRioShortformPreviewInternalData) {
            IxmeRioShortformPreview.showPopup(previewData)
        }

        /**
         * The handler is the explicit argument, else relatedData.handler, else
         * collectionData.handler. For example, with no handler and null relatedData,
         * collectionData.handler is used. Unlike the landing overload, shuffle and referrer come
         * from collectionData. The default session id is evaluated on each call.
         */
        internal fun play(context: Context, collectionData: IxmeRioShortformCollectionData?, relatedData: IxmeRioShortformRelatedData? = null, handler: IxmeRioShortformHandler? = null, isEnterPreview: Boolean = false, startPositionMs: Long=0L, ixmerioSessionId : String = IxmeRioCommon.makeIxmerioSeesionId()) {
            IxmeRioShortformDetailTypeNormalActivity.startActivity(
                context, IxmeRioShortformRequiredLandingData(
                    ixmerioSessionId = ixmerioSessionId,
                    shortsId = collectionData?.shortsId,
                    isMuted = collectionData?.isMuted,
                    shortsCollectionId = collectionData?.shortsCollectionId,
                    tags = collectionData?.tags,
                    tagSearchOperator = collectionData?.tagSearchOperator,
                    brands = collectionData?.brands,
                    skus = collectionData?.skus
                ),  handler ?: (relatedData?.handler ?: collectionData?.handler), isEnterPreview, startPositionMs, collectionData?.shuffle ?: false,relatedData,collectionData?.referrer
            )
        }

        /**
         * Last call wins, and the value stays until it is set again.
         */
        @JvmStatic
        fun setSystemBarColor(data: IxmeRioShortformSystemBarColorData) {
            systemBarColorData = data
        }

        @JvmStatic
        fun setHandler(handler: IxmeRioShortformHandler) {
            this.handler = handler
        }

        @JvmStatic
        fun setResizeMode(resizeMode: IxmeRioResizeMode) {
            this.resizeMode = resizeMode
        }

        /**
         * The parameter is named resizeMode but sets softInputMode.
         */
        @JvmStatic
        fun setSoftInputMode(resizeMode: IxmeRioSoftInputMode) {
            this.softInputMode = resizeMode
        }

        @JvmStatic
        fun setVisibleDetailTypeViews(data: IxmeRioShortformVisibleDetailTypeData) {
            visibleDetailTypeData = data
        }

        /**
         * Finishing goes through a static call on the base activity, so no activity reference is
         * needed.
         */
        @JvmStatic
        fun close() {
            IxmeRioShortformDetailTypeBaseActivity.finish()
        }


        /**
         * Until the setters run, these defaults apply: a new handler, default visibility and color
         * data, AUTO resize and ADJUST_RESIZE input mode.
         */
        internal var handler  = IxmeRioShortformHandler()
        internal var visibleDetailTypeData  = IxmeRioShortformVisibleDetailTypeData()
        internal var systemBarColorData  = IxmeRioShortformSystemBarColorData()
        /**
         * Parcelable entries are keyed by string, and a null value is allowed. Entries are removed
         * only by clearRestoredHolder.
         */
        internal val restoredHolderMap = hashMapOf<String, Parcelable?>()
        internal var transitionBitmap : Bitmap? = null
        internal var activityOptionsCompatForPreviewTransitionAnimation : ActivityOptionsCompat? = null
        internal var resizeMode : IxmeRioResizeMode = IxmeRioResizeMode.AUTO
        internal var softInputMode : IxmeRioSoftInputMode = IxmeRioSoftInputMode.ADJUST_RESIZE

        internal fun clearRestoredHolder() {
            restoredHolderMap.clear()
        }

        internal fun setPreviewTransitionAnimation(activity: Activity, preview: IxmeRioShortformPreview?) {
            // The animation is built only on API 29 or higher with a preview whose transition view
            // is not wider than tall. For example, 300x400 or 400x400 proceeds, while 400x300
            // skips.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && preview!=null && preview.getTransitionView().width <=  preview.getTransitionView().height) {
                // Options are built once, and later calls reuse them until clearTransitionBitmap
                // sets them back to null.
                if (activityOptionsCompatForPreviewTransitionAnimation == null) {
                    try {
                        val view = preview.getTransitionView()
                        val transitionName = preview.getTransitionView().transitionName
                        activityOptionsCompatForPreviewTransitionAnimation = ActivityOptionsCompat.makeSceneTransitionAnimation(
                            activity,
                            view, transitionName)
                        // An existing bitmap is kept and not captured again.
                        if(transitionBitmap == null) {
                            transitionBitmap = preview.getCurrentBitmap()
                        }
                    } catch (e: Exception) {
                        // Any failure clears both the options and the bitmap, so neither survives
                        // half-set.
                        e.printStackTrace()
                        clearTransitionBitmap()
                    }
                }
            }

        }
        /**
         * Both fields are reset together so the next setPreviewTransitionAnimation call can
         * rebuild them.
         */
        internal fun clearTransitionBitmap() {
            transitionBitmap = null
            activityOptionsCompatForPreviewTransitionAnimation = null
        }


        @JvmStatic
        @JvmOverloads
        fun get(context: Context, collectionData: IxmeRioShortformCollectionData? = null,callback : IxmeRioShortformCollectionListener ) {
            // Without an access key the error is delivered at once on the calling thread, and no
            // coroutine starts.
            val accessKey = IxmeRioCommon.getAccessKey()
            if (accessKey ==  null) {
                callback.onError(IxmeRioCommonError(IxmeRioCommonErrorData.NOT_INITIALIZED_ACCESS_KEY))
                return
            }
            // A context that is not a LifecycleOwner gets a scope of its own, so the callback
            // still receives onData or onError.
            val scope = (context as? LifecycleOwner)?.lifecycleScope ?: CoroutineScope(Dispatchers.IO)
            // Request on the IO dispatcher, deliver the result on the main thread
            scope.launch(Dispatchers.IO){
                try {
                    // The request is always sent with draft = true; a null collectionData sends a
                    // null request. For a LifecycleOwner, work runs in its lifecycleScope, so
                    // destroying the owner cancels it and the callback may never run.
                    val response = IxmeRioShortformServiceImpl().collection(accessKey, collectionData?.toRequest()?.copy(draft = true))

                    // The result is posted through a second launch on the same scope. The ad-hoc
                    // IO scope is never cancelled here, so for a non-LifecycleOwner context the
                    // delivery always runs.
                    scope.launch(Dispatchers.Main){
                        callback.onData(response)
                    }
                } catch (e : Exception) {
                    scope.launch(Dispatchers.Main){
                        callback.onError(e)
                    }
                }
            }
        }

        @JvmStatic
        @JvmOverloads
        fun play(context: Context,collectionData: IxmeRioShortformCollectionData? = null)  {
            // No relatedData is passed, and the handler comes only from collectionData. The
            // session id comes from the internal overload's default, so each call gets a fresh
            // one.
            play(context, collectionData, handler = collectionData?.handler, isEnterPreview = false)
        }


        @JvmStatic
        @JvmOverloads
        fun play(context: Context,shortformIdsData: IxmeRioShortformIdsData,moreFutureListener : IxmeRioShortformMoreFutureListener,previousFutureListener : IxmeRioShortformMoreFutureListener? = null)  {
            // Listeners are stored before the activity starts, so they are in place for the
            // launched screen. The suspend pair from an earlier call is kept.
            this.moreFutureListener = moreFutureListener
            this.previousFutureListener = previousFutureListener
            IxmeRioShortformDetailTypeForIdsActivity.startActivity(
                context,
                shortformIdsData,  shortformIdsData.handler , IxmeRioCommon.makeIxmerioSeesionId()
            )
        }


        @JvmStatic
        @JvmOverloads
        fun intent(context: Context, collectionData: IxmeRioShortformCollectionData? = null) : Intent {
            // The landing data is built the same way as in play, but nothing is started. No
            // preview flag, start position, shuffle, relatedData or referrer is passed.
            return IxmeRioShortformDetailTypeNormalActivity.intent(context,
                IxmeRioShortformRequiredLandingData(
                    ixmerioSessionId = IxmeRioCommon.makeIxmerioSeesionId(),
                    shortsId = collectionData?.shortsId,
                    isMuted = collectionData?.isMuted,
                    shortsCollectionId = collectionData?.shortsCollectionId,
                    tags = collectionData?.tags,
                    tagSearchOperator = collectionData?.tagSearchOperator,
                    brands = collectionData?.brands,
                    skus = collectionData?.skus
                ),  collectionData?.handler
                )
        }

        @JvmStatic
        @JvmOverloads
        fun play(context: Context,shortformIdsData: IxmeRioShortformIdsData,moreSuspendListener : IxmeRioShortformMoreSuspendListener,previousSuspendListener : IxmeRioShortformMoreSuspendListener? = null)  {
            // This mirrors the future-listener overload for suspend listeners and leaves the
            // future pair as it was.
            this.moreSuspendListener = moreSuspendListener
            this.previousSuspendListener  = previousSuspendListener
            IxmeRioShortformDetailTypeForIdsActivity.startActivity(
                context,
                shortformIdsData,  shortformIdsData.handler , IxmeRioCommon.makeIxmerioSeesionId()
            )
        }


    }
}
