/*
 * Hosts the full-screen shortform detail player. onCreate sets up back handling, a shared-element
 * preview image, system bar colors, the comment input dialog and observers on the swipe feed
 * view's live data, and calls the subclass's init() to load content. Every feed view callback goes
 * through a forwarding handler that looks up the real handler in the static handlers map at the
 * moment of the call. The comment dialog and the feed view drive each other: dialog height and
 * keyboard events resize the feed, and feed live data opens, focuses or clears the dialog. Any
 * thread can close instances through the companion finish(), which sets a static live data that
 * each instance observes from onCreate.
 */
package cloud.ixmerio.sdk.shorts

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import cloud.ixmerio.sdk.common.IxmeRioBaseActivity
import cloud.ixmerio.sdk.common.IxmeRioCommonError
import cloud.ixmerio.sdk.common.IxmeRioResizeMode
import cloud.ixmerio.sdk.common.chat.IxmeRioCommentInputDialog
import cloud.ixmerio.sdk.common.extension.debugIxmeRioLog
import cloud.ixmerio.sdk.common.extension.isTablet
import cloud.ixmerio.sdk.common.extension.observeForStatic
import cloud.ixmerio.sdk.common.extension.throttleFirst
import cloud.ixmerio.sdk.extension.debugIxmeRioLog
import cloud.ixmerio.sdk.common.utils.IxmeRioStaticLiveData
import cloud.ixmerio.sdk.network.response.IxmeRioShortformData
import com.bumptech.glide.Glide
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

abstract class IxmeRioShortformDetailTypeBaseActivity : IxmeRioBaseActivity() {
    /**
     * Read lazily from the intent. It is null when the extra is absent, and null is still a usable
     * key in the handlers LinkedHashMap.
     */
    internal val ixmerioSessionId: String?
        by lazy {
            intent.getStringExtra(EXTRA_IXMERIO_SESSION_ID)
        }
    /**
     * The !! throws if the layout has no such view, so the first access must come after
     * setContentView in onCreate.
     */
    private val transitionImageView: ImageView by lazy {
        findViewById<ImageView>(R.id.activityShortsDetailSwipeFeedTransitionImage)!!
    }
    val fullSwipeFeedView: IxmeRioShortformDetailTypeView by lazy {
        findViewById<IxmeRioShortformDetailTypeView>(R.id.activityShortsDetailSwipeFeedView)!!
    }

    /**
     * Subclass hook that loads content, called once from onCreate. Without a transition bitmap it
     * runs before the forwarding handler and the live data observers below are attached. With a
     * bitmap it runs 100 ms later, after they are attached.
     */
    abstract fun init()

    /**
     * An empty list means nothing was loaded, so the activity closes. Otherwise the feed view
     * handles back itself.
     */
    private fun handleBackPressed() {
        if (fullSwipeFeedView.shortsList.isEmpty()) {
            finish()
        } else {
            fullSwipeFeedView.onBackPressed()
        }
    }

    // Prefers the handler registered for this session, then the most recently registered one.
    internal fun getHandler(): IxmeRioShortformHandler {
        // LinkedHashMap keeps insertion order, so the last key is the newest entry. For example,
        // with keys "a" then "b" and session "c", the handler for "b" is returned. An empty map
        // yields a new default handler.
        val lastKey = handlers.keys.lastOrNull()
        return handlers[ixmerioSessionId] ?: lastKey?.let { handlers[it] }
        ?: IxmeRioShortformHandler()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is always enabled, so system back never uses the default behavior and
        // always goes through handleBackPressed.
        onBackPressedDispatcher.addCallback(this, object :OnBackPressedCallback(true){
            override fun handleOnBackPressed() {
                handleBackPressed()
            }
        })
        setContentView(R.layout.activity_short_form_detail_swipe_ixmerio)
        window.apply {
            setSoftInputMode(IxmeRioShortform.softInputMode.mode)
        }
        // Reading commentInputDialog here creates the lazy dialog after setContentView, so its
        // listener can reach fullSwipeFeedView.
        lifecycle.addObserver(commentInputDialog.lifecycleObserver)

        // The bitmap is a static one-shot handoff. It is cleared once it is handed to Glide, so a
        // later launch does not show it again.
        val transitionBitmap = IxmeRioShortform.transitionBitmap
        if (transitionBitmap != null) {
            transitionImageView.transitionName =
                getString(R.string.ixmerio_transition_preview)
            transitionImageView.visibility = View.VISIBLE
            // On tablets the preview is always fit-center. On phones it follows resizeMode, with
            // null and AUTO both treated as center crop. The Glide transform below uses the same
            // mapping, so the image and the view agree.
            transitionImageView.scaleType = if (isTablet()) {
                ImageView.ScaleType.FIT_CENTER
            } else {
                when (IxmeRioShortform.resizeMode) {
                    IxmeRioResizeMode.FIT -> {
                        ImageView.ScaleType.FIT_CENTER
                    }

                    IxmeRioResizeMode.CENTER_CROP -> {
                        ImageView.ScaleType.CENTER_CROP
                    }

                    null, IxmeRioResizeMode.AUTO -> {
                        ImageView.ScaleType.CENTER_CROP
                    }
                }
            }
            Glide.with(this).load(transitionBitmap).run {
                if (isTablet()) {
                    this.optionalFitCenter()
                } else {
                    when (IxmeRioShortform.resizeMode) {
                        IxmeRioResizeMode.FIT -> {
                            this.optionalFitCenter()
                        }

                        IxmeRioResizeMode.CENTER_CROP -> {
                            this.optionalCenterCrop()
                        }

                        null, IxmeRioResizeMode.AUTO -> {
                            this.optionalCenterCrop()
                        }
                    }
                }
            }.into(transitionImageView)
            IxmeRioShortform.clearTransitionBitmap()
            // The preview keeps its transition name for 100 + 600 = 700 ms before the name is
            // cleared and the feed turns black. The coroutine is tied to lifecycleScope, so it is
            // cancelled if the activity is destroyed first.
            lifecycleScope.launch {
                delay(100)
                init()
                delay(600)
                transitionImageView.transitionName = null
                fullSwipeFeedView.setBackgroundColor(Color.BLACK)
            }
        } else {
            init()
            transitionImageView.transitionName = null
            fullSwipeFeedView.setBackgroundColor(Color.BLACK)
        }
        // The preview is hidden 200 ms after the feed reports a video initialized. It is also
        // hidden on success with an empty list, see below.
        fullSwipeFeedView.setVideoInitializedListener {
            lifecycleScope.launch {
                delay(200)
                transitionImageView.visibility = View.GONE
            }
        }
        // -1 means leave the window's existing color unchanged.
        if (IxmeRioShortform.systemBarColorData.statusBarColor != -1) {
            window.statusBarColor = IxmeRioShortform.systemBarColorData.statusBarColor
        }
        if (IxmeRioShortform.systemBarColorData.navigationBarColor != -1
        ) {
            window.navigationBarColor =
                IxmeRioShortform.systemBarColorData.navigationBarColor
        }
        fullSwipeFeedView.setVisibleBackButton(true)
        // Each override calls getHandler() again instead of holding one handler, so it follows any
        // map changes made after onCreate.
        fullSwipeFeedView.handler = (object : IxmeRioShortformHandler() {
            override fun onError(context: Context, error: IxmeRioCommonError) {
                getHandler().onError(context, error)
            }

            override fun onShare(context: Context, data: IxmeRioShortformShareData?) {
                getHandler().onShare(context, data)
            }

            override fun onShare(context: Context, url: String) {
                getHandler().onShare(context, url)
            }

            override fun getOnClickProductListener(): IxmeRioShortformProductListener? {
                return getHandler().getOnClickProductListener()
            }

            override fun getOnClickBannerListener(): IxmeRioShortformUrlListener? {
                return getHandler().getOnClickBannerListener()
            }

            override fun onShortsAttached(data: IxmeRioShortformData) {
                getHandler().onShortsAttached(data)
            }

            override fun onShortsDetached(data: IxmeRioShortformData) {
                getHandler().onShortsDetached(data)
            }

            override fun onEvent(
                context: Context,
                messenger: IxmeRioShortformMessageListener?,
                command: String,
                payload: Map<String, Any?>
            ) {
                getHandler().onEvent(
                    context,
                    messenger,
                    command,
                    payload
                )
            }
        })
        fullSwipeFeedView.initializeSuccessLiveData.observe(
            this,
            Observer {
                // Fires the show event to the handler and the bridge. The srn is that of the first
                // item, or null when the list is empty.
                getHandler().onEvent(
                    this,
                    null,
                    "DETAIL_ON_PLAYER_SHOW",
                    IxmeRioShortformMessageEmpty().toMap()
                )
                IxmeRioShortformBridgeInterface.sendMessage(
                    IxmeRioShortformCustomerSendingMessage.ON_CHANGED_SHORTFORM_DETAIL_PLAYER_SHOWN,
                    IxmeRioShortformMessagePlayerShown(
                        srn = it?.shortsList?.firstOrNull()?.srn,
                        shown = true
                    )
                )

                if (it?.shortsList.isNullOrEmpty()) {
                    transitionImageView.visibility = View.GONE
                }
            })
        // Any initialization error closes the activity; the error code is not used.
        fullSwipeFeedView.initializeErrorLiveData.observe(
            this,
            Observer { errorCode ->
                finish()
            })
        // Fires when the companion finish() sets closeLiveData.
        closeLiveData.observeForStatic(this, 50) {
            finish()
        }

        fullSwipeFeedView.showCommentInputLiveData.observe(
            this,
            Observer {
                if (it == true) {
                    // Opening goes through the throttleFirst wrapper below rather than calling the
                    // dialog directly.
                    showCommentInput(Unit)
                }
            }
        )
        fullSwipeFeedView.focusCommentInputLiveData.observe(
            this,
            Observer {
                // Any non-null value triggers the action, whatever it contains.
                if (it != null) {
                    commentInputDialog.requestFocus()
                }
            }
        )
        fullSwipeFeedView.writeCommentLiveData.observe(
            this,
            Observer {
                if (it != null) {
                    commentInputDialog.clear()
                }
            }
        )
        getHandler().onCreate()
        if (savedInstanceState != null) {
            // A recreated activity closes right after the full setup above. Its onDestroy
            // therefore still sends the dismiss events and removes the session's handler.
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Mirrors the show path: a dismiss event, the handler's onDestroy, then a bridge message
        // with shown = false. getOrNull gives a null srn when currentIndex is outside the list.
        getHandler().onEvent(
            this,
            null,
            "DETAIL_ON_PLAYER_DISMISS",
            IxmeRioShortformMessageEmpty().toMap()
        )
        getHandler().onDestroy()
        val srn = fullSwipeFeedView.shortsList.getOrNull(fullSwipeFeedView.currentIndex)
        IxmeRioShortformBridgeInterface.sendMessage(
            IxmeRioShortformCustomerSendingMessage.ON_CHANGED_SHORTFORM_DETAIL_PLAYER_SHOWN,
            IxmeRioShortformMessagePlayerShown(
                srn = srn?.srn,
                shown = false
            )
        )
        // Once this entry is removed, getHandler in other instances falls back to the most
        // recently inserted remaining handler.
        handlers.remove(ixmerioSessionId)
    }

    /**
     * The dialog is only read when this lambda runs, after onCreate has created it, so its
     * declaration order does not matter.
     */
    private val showCommentInput: (Unit) -> Unit = throttleFirst(coroutineScope = lifecycleScope) { _: Unit ->
        "SHOW_CHAT_INPUT".debugIxmeRioLog()
        commentInputDialog.show()
    }

    /**
     * Lazy, and created in onCreate. The keyboard height is reset to 0 both on keyboard hide and
     * on dismiss, so the feed layout returns to full size either way.
     */
    private val commentInputDialog: IxmeRioCommentInputDialog by lazy {
        IxmeRioCommentInputDialog(this, object : IxmeRioCommentInputDialog.Listener {
            override fun show() {
                fullSwipeFeedView.shownCommentInputLiveData(true)
            }

            override fun dismiss() {
                fullSwipeFeedView.shownCommentInputLiveData(false)
            }

            override fun getMessageCallback(): ((String) -> Unit) {
                // Sent messages go through the throttled sendComment to the feed view. The dialog
                // reads this only at call time, when the property is already initialized.
                return sendComment
            }

            override fun onGetInputHeight(inputHeight: Int) {
                fullSwipeFeedView.setCommentInputHeight(inputHeight)
            }

            override fun onShowKeyboard(keyboardHeight: Int) {
                fullSwipeFeedView.setKeyboardHeight(keyboardHeight)
            }

            override fun onHideKeyboard() {
                fullSwipeFeedView.setKeyboardHeight(0)
            }
        }).apply {
            setOnDismissListener {
                fullSwipeFeedView.setKeyboardHeight(0)
            }
            setHint(getString(R.string.ixmerio_short_form_comment_hint))
            setSendBtnText(getString(R.string.ixmerio_short_form_comment_send))
        }
    }
    private val sendComment: (String) -> Unit = throttleFirst(coroutineScope = lifecycleScope) { message: String ->
        "SEND_COMMENT".debugIxmeRioLog()
        fullSwipeFeedView.sendComment(message)
    }

    companion object {
        const val EXTRA_IXMERIO_SESSION_ID = "extra_ixmerio_session_id"
        /**
         * Shared by all instances and keyed by session id, with null allowed. Insertion order
         * decides the fallback in getHandler.
         */
        internal val handlers = LinkedHashMap<String?, IxmeRioShortformHandler>()

        private val closeLiveData = IxmeRioStaticLiveData<Boolean>()
        fun finish() {
            // The value is set directly only on the main thread; other threads go through
            // postValue.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                closeLiveData.value = true
            } else {
                closeLiveData.postValue(true)
            }
        }
    }
}
