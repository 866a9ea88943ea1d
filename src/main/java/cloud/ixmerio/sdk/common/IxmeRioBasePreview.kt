/*
 * Shows one floating, draggable video preview as a PopupWindow above an activity, keeping all of
 * its state in static fields of the companion object. innerShowPopup builds the window, wires the
 * caller's resume, pause, click, dismiss and destroy callbacks, places it at a custom point or a
 * configured corner, and attaches a keyboard listener and a touch listener that both move it.
 * Dragging writes the shared positionX and positionY; on release the popup snaps to the nearer
 * side edge, closes if dropped outside the allowed area, or handles a short press as a click.
 * innerHidePopup and the dismiss override release jobs, observers and listeners. While the
 * fullscreen-transition flag is set, touches and auto-hide are blocked.
 */
package cloud.ixmerio.sdk.common

import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Vibrator
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.PopupWindow
import androidx.annotation.Keep
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import cloud.ixmerio.sdk.VibrationEffectFactory
import cloud.ixmerio.sdk.common.extension.getNotchHeight
import cloud.ixmerio.sdk.common.extension.getStatusBarHeight
import cloud.ixmerio.sdk.common.extension.getUsableViewHeight
import cloud.ixmerio.sdk.common.extension.getUsableViewWidth
import cloud.ixmerio.sdk.common.extension.safeUpdate
import cloud.ixmerio.sdk.common.utils.IxmeRioKeyboardVisibilityUtil
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean

@Keep
class IxmeRioBasePreview {
    /**
     * Every field here is process-wide, so at most one preview is tracked at a time; a new
     * innerShowPopup replaces the previous popup's state.
     */
    companion object {
        /**
         * Wait after a click before the popup either hides itself (isAutoClosed) or snaps to a
         * side edge.
         */
        private const val AUTO_HIDE_AFTER_CLICK_DELAY_MS = 1000L
        /**
         * Held weakly so a finished activity can still be garbage-collected while it waits for
         * clearNotTouchableForTransition.
         */
        private var activityWithNotTouchableForTransitionRef: WeakReference<Activity>? = null
        /**
         * Created per popup in innerShowPopup and detached whenever the popup is hidden, replaced
         * or its resources are cleared.
         */
        private var keyboardUtil: IxmeRioKeyboardVisibilityUtil? = null
        /**
         * Owner the lifecycle observer was added to, kept so the observer can later be removed
         * from the same lifecycle.
         */
        private var lifecycleOwnerRef: WeakReference<LifecycleOwner>? = null
        /**
         * Delayed job started by a click; cancelled before each new click and whenever the popup
         * is hidden.
         */
        internal var clickActionJob: Job? = null

        /**
         * Width the popup was created with; every safeUpdate call passes it back to keep the size
         * unchanged while moving.
         */
        @JvmStatic
        var fixedWidth: Int = 0

        /**
         * Height the popup was created with; it also feeds the keyboard and edge clamping maths.
         */
        @JvmStatic
        var fixedHeight: Int = 0
        /**
         * Coroutine that slides the popup to a side edge after a drag; cancelled on the next
         * ACTION_DOWN so the new drag takes over.
         */
        internal var pastedSidePreviewJob: Job? = null
        /**
         * The currently tracked popup; null when nothing is shown.
         */
        internal var popupWindow: PopupWindow? = null
        /**
         * Observer added in innerShowPopup; removed in innerHidePopup and clearAllResource.
         */
        private var lifecycleObserver: LifecycleObserver? = null

        /**
         * Screen x of the popup's top-left corner, shared by the touch listener, keyboard
         * callbacks and snap animation.
         */
        @JvmStatic
        var positionX = 0

        /**
         * Screen y of the popup's top-left corner; the keyboard callbacks move the window but
         * leave this value unchanged.
         */
        @JvmStatic
        var positionY = 0

        /**
         * Set on every innerHidePopup call, so it only reflects the most recent hide.
         */
        private var lastDismissWasSwipeOut = false

        /**
         * Volatile because it can be read and written from different threads; the read-and-reset
         * accessor below is also synchronized.
         */
        @Volatile
        private var lastDismissWasBroadcastEnded = false

        /**
         * Flag that indicates if there is a transition to fullscreen in progress.
         * Thread-safe using AtomicBoolean.
         */
        private val isTransitioningToFullscreen = AtomicBoolean(false)

        /**
         * Flag that indicates if the current popup is using a custom initial position.
         */
        private var usingCustomInitialPosition = false

        /**
         * Pending position values for the next popup show.
         * These are consumed once when innerShowPopup is called.
         */
        private var pendingInitialPositionX: Int? = null
        private var pendingInitialPositionY: Int? = null

        /**
         * Set the initial position for the next preview popup.
         * This is consumed once by the next innerShowPopup call.
         */
        @JvmStatic
        fun setNextInitialPosition(x: Int?, y: Int?) {
            // Both values are kept even when only one is non-null, but innerShowPopup uses a
            // custom position only when both end up non-null.
            pendingInitialPositionX = x
            pendingInitialPositionY = y
        }

        @JvmStatic
        fun innerHidePopup(isSwipeOut: Boolean = false) {
            // Cancels the pending click follow-up so it cannot act on a popup that is already
            // gone.
            clickActionJob?.cancel()
            clickActionJob = null
            // Recorded before teardown so callers can later ask wasLastDismissSwipeOut.
            lastDismissWasSwipeOut = isSwipeOut
            pastedSidePreviewJob?.cancel()
            pastedSidePreviewJob = null
            // The keyboard listener is detached before the window goes, so no callback can run
            // against a dismissed popup.
            keyboardUtil?.detachKeyboardListeners()
            keyboardUtil = null
            lifecycleObserver?.let {
                lifecycleOwnerRef?.get()?.lifecycle?.removeObserver(it)
            }
            lifecycleObserver = null
            lifecycleOwnerRef = null
            // Only a showing window is dismissed; the dismiss override then runs clearAllResource
            // and fires the caller's dismiss action.
            if (popupWindow?.isShowing == true) {
                popupWindow?.dismiss()
            }
            popupWindow = null
            // Clearing the URL list lets the same URLs be shown again by a later innerShowPopup.
            currentVideoUrls.clear()
        }

        @JvmStatic
        fun innerShowPopup(
            activity: Activity,
            height: Int,
            width: Int,
            videoUrls: List<String>,
            marginTop: Int,
            marginBottom: Int,
            marginLeft: Int,
            marginRight: Int,
            isAutoClosed: Boolean = true,
            canVibrated: Boolean = true,
            enabledSwipeOut: Boolean = true,
            position: IxmeRioPreviewPositionConfig = IxmeRioPreviewPositionConfig.BOTTOM_RIGHT,
            onClickListener: View.OnClickListener? = null,
            _innerView: View,
            _innerInitialize: (PopupWindow?) -> Unit,
            _innerOnResumeAction: () -> Unit,
            _innerOnPauseAction: () -> Unit,
            _innerClickAction: () -> Unit,
            _innerDismissAction: () -> Unit,
            _innerDestroyAction: () -> Unit,
            initialPositionX: Int? = null,
            initialPositionY: Int? = null,
        ) {
            // A new show resets the broadcast-ended flag, so a stale value from an earlier popup
            // is not reported later.
            setLastDismissWasBroadcastEnded(false)
            // List equality compares contents in order, so asking again for the same URLs only
            // runs the destroy callback and leaves the current popup as it is.
            if (currentVideoUrls == videoUrls) {
                _innerDestroyAction()
                return
            }
            // The older popup is dismissed first, because clearAllResource nulls popupWindow.
            popupWindow?.dismiss()
            // clearAllResource returns early for a finishing or destroyed activity, so in that
            // case old state is left in place; the observer removal below covers it.
            activity.clearAllResource()
            // Stores the URLs for the duplicate check on the next call.
            currentVideoUrls.addAll(videoUrls)

            popupWindow = object : PopupWindow(_innerView, width, height, false) {
                // Releases the shared resources before the real dismiss, and swallows any
                // exception so teardown never throws out of dismiss.
                override fun dismiss() {
                    try {
                        // This also sets the static popupWindow to null, so after any dismiss no
                        // stale reference is left behind.
                        activity.clearAllResource()
                        _innerView.run {
                            setOnTouchListener(null)
                        }
                        super.dismiss()
                    } catch (_: Exception) {
                    }
                }

                // Showing is skipped for a finishing or destroyed activity. It is posted through
                // lifecycleScope, so an activity that is not a LifecycleOwner never shows the
                // popup.
                override fun showAtLocation(parent: View?, gravity: Int, x: Int, y: Int) {
                    if (!activity.isFinishing && !activity.isDestroyed) {
                        (activity as? LifecycleOwner)?.let {
                            it.lifecycleScope.launch {
                                try {
                                    super.showAtLocation(parent, gravity, x, y)
                                } catch (_: Exception) {
                                }
                            }
                        }
                    }
                }
            }.apply {
                // Without clipping, the window can be placed partly past the screen edges, which
                // the drag and out-of-bounds logic rely on.
                isClippingEnabled = false
                isOutsideTouchable = false
                isTouchable = true
                // Not focusable, so the activity keeps input focus and its soft keyboard while the
                // preview floats above it.
                isFocusable = false
                setOnDismissListener {
                    _innerDismissAction.invoke()
                }
            }

            // Removes any observer that clearAllResource left in place because it returned early.
            lifecycleObserver?.let {
                lifecycleOwnerRef?.get()?.lifecycle?.removeObserver(it)
            }
            // Passes resume and pause to the caller's callbacks and hides the popup when the
            // activity is destroyed.
            val observer = (LifecycleEventObserver { _, event ->
                when (event) {
                    Lifecycle.Event.ON_RESUME -> {
                        _innerOnResumeAction()
                    }

                    Lifecycle.Event.ON_PAUSE -> {
                        _innerOnPauseAction()
                    }

                    Lifecycle.Event.ON_DESTROY -> {
                        innerHidePopup()
                    }

                    else -> {}
                }
            })
            (activity as? LifecycleOwner)?.let { lifecycleOwner ->
                lifecycleOwner.lifecycle.addObserver(observer)
            }
            // Kept as a weak reference so the static field does not keep the activity alive.
            lifecycleOwnerRef = (activity as? LifecycleOwner)?.let { WeakReference(it) }
            lifecycleObserver = observer

            // Determine initial position: parameters > pending position > config default
            val finalInitialX = initialPositionX ?: pendingInitialPositionX
            val finalInitialY = initialPositionY ?: pendingInitialPositionY
            // Clear pending values after consuming
            pendingInitialPositionX = null
            pendingInitialPositionY = null

            // Track if using custom initial position
            usingCustomInitialPosition = finalInitialX != null && finalInitialY != null

            // Local drag state captured by the listeners below. The value -1 means the bounds have
            // not been measured yet; they are filled in on the first ACTION_DOWN.
            var maxX = -1
            var maxY = -1
            var minY = -1
            var isMoving = false
            var startX = -1f
            var startY = -1f
            // Shared size used by every later safeUpdate and clamp.
            fixedWidth = width
            fixedHeight = height
            // Current soft-keyboard height, written by the keyboard callbacks and subtracted from
            // the lower drag bound.
            var keyboardHeight = 0
            val statusBarHeight = getStatusBarHeight(activity)

            // Set initial position based on priority: custom initial position > config default
            if (usingCustomInitialPosition) {
                // Both !! are always met here, because usingCustomInitialPosition is true only
                // when both values are non-null.
                positionX = finalInitialX!!
                positionY = finalInitialY!!
            } else {
                // Bottom-right default. For example, usable width 1080, fixedWidth 300 and
                // marginRight 20 give x = 760; the position switch below sets it again for the
                // chosen corner.
                positionX = getUsableViewWidth(activity) - fixedWidth - marginRight
                positionY = getUsableViewHeight(activity) - fixedHeight + getNotchHeight(activity) - marginBottom
            }
            keyboardUtil?.detachKeyboardListeners()
            keyboardUtil = IxmeRioKeyboardVisibilityUtil(
                activity.window,
                onShowKeyboard = { height, usabledHeight ->
                    if (height != 0) {
                        // If lifting the popup by the keyboard height would bring its middle to or
                        // above the status bar, y stays put; otherwise it sits just above the
                        // keyboard. For example, positionY 1500, keyboard 800 and fixedHeight 400
                        // give 1500 - 800 + 200 = 900, which is below a 60 px status bar, so the
                        // popup moves to usabledHeight - 400 - marginBottom.
                        popupWindow?.safeUpdate(
                            positionX,
                            if (positionY - height + (fixedHeight / 2) <= statusBarHeight) positionY else usabledHeight - fixedHeight - marginBottom,
                            fixedWidth,
                            fixedHeight
                        )
                        // Stored only after the window update, so later drag clamps take the
                        // keyboard into account.
                        keyboardHeight = height
                    }
                },
                onHideKeyboard = {
                    popupWindow?.safeUpdate(positionX, positionY, fixedWidth, fixedHeight)
                    keyboardHeight = 0
                }
            ).apply {
                // Listeners are attached before the popup is shown, so a keyboard that is already
                // open is handled straight away.
                attachKeyboardListeners()
            }
            if (usingCustomInitialPosition) {
                // Show at custom initial position
                popupWindow?.showAtLocation(
                    activity.window.decorView,
                    Gravity.NO_GRAVITY,
                    positionX,
                    positionY
                )
            } else {
                // Show at configured position position
                when (position) {
                    // Top corners sit marginTop below the status bar; bottom corners add the notch
                    // height and subtract marginBottom from the lowest y that still fits the
                    // popup.
                    IxmeRioPreviewPositionConfig.TOP_LEFT -> {
                        positionX = marginLeft
                        positionY = statusBarHeight + marginTop
                    }

                    IxmeRioPreviewPositionConfig.TOP_RIGHT -> {
                        positionX = getUsableViewWidth(activity) - fixedWidth - marginRight
                        positionY = statusBarHeight + marginTop
                    }

                    IxmeRioPreviewPositionConfig.BOTTOM_LEFT -> {
                        positionX = marginLeft
                        positionY =
                            (getUsableViewHeight(activity) - fixedHeight) + getNotchHeight(activity) - marginBottom
                    }

                    IxmeRioPreviewPositionConfig.BOTTOM_RIGHT -> {
                        positionX = getUsableViewWidth(activity) - fixedWidth - marginRight
                        positionY =
                            (getUsableViewHeight(activity) - fixedHeight) + getNotchHeight(activity) - marginBottom
                    }
                }
                // Uses decorView only as the window token holder; with NO_GRAVITY, x and y are
                // absolute screen coordinates.
                popupWindow?.showAtLocation(
                    activity.window.decorView,
                    Gravity.NO_GRAVITY,
                    positionX,
                    positionY
                )
            }

            // Returns true for every event, so the content view itself never receives raw touches;
            // clicks reach it only through the explicit performClick below.
            _innerView.setOnTouchListener(object : View.OnTouchListener {
                // Becomes true once a gesture moves 10 px or more, which marks it as a drag; while
                // it stays false, ACTION_UP is handled as a click.
                var canClicked = false
                // True while the popup is outside the allowed area; shown by 0.5 alpha and used on
                // release to swipe the popup out.
                var isCanceledFlag = false
                private var startEventX = 0f
                private var startEventY = 0f

                // Clamps a y value into the vertical range. Example: maxY 1600, notch 0, keyboard
                // 0 and marginBottom 20 turn y 1700 into 1580; a y below minY becomes minY +
                // marginTop.
                private fun Int.adjustPositionWith(maxY: Int): Int {
                    return if (this > maxY) {
                        maxY + getNotchHeight(activity) - keyboardHeight - marginBottom
                    } else if (this < minY) {
                        minY + marginTop
                    } else {
                        this
                    }
                }

                override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                    // During a fullscreen transition every touch is consumed and ignored.
                    if (v == null || event == null || isTransitioningToFullscreen.get()) return true
                    when (event.action) {
                        MotionEvent.ACTION_DOWN -> {
                            // Bounds are measured once per popup, at the first touch, and reused
                            // for all later gestures.
                            if (maxX < 0 || maxY < 0) {
                                maxX = getUsableViewWidth(activity) - fixedWidth
                                maxY = getUsableViewHeight(activity) - fixedHeight
                            }
                            if(minY < 0){
                                minY = statusBarHeight
                            }
                            // event.x and event.y give the touch offset inside the view;
                            // subtracting them from the raw coordinates yields the popup's
                            // top-left corner on screen.
                            startEventX = event.x
                            startEventY = event.y
                            startX = event.rawX
                            startY = event.rawY
                            // isMoving is cleared on ACTION_UP, so this sync happens only at the
                            // start of each gesture.
                            if (!isMoving) {
                                positionX = event.rawX.toInt() - startEventX.toInt()
                                positionY = event.rawY.toInt() - startEventY.toInt()
                                isMoving = true
                            }
                            canClicked = false
                            // Stops a running edge-snap so the new drag does not fight the
                            // animation.
                            pastedSidePreviewJob?.cancel()
                            pastedSidePreviewJob = null
                        }

                        MotionEvent.ACTION_MOVE -> {
                            // In multi-window mode the popup cannot be dragged; ACTION_UP still
                            // handles clicks.
                            if(activity.isInMultiWindowMode) return true
                            positionX = event.rawX.toInt() - startEventX.toInt()
                            positionY = event.rawY.toInt() - startEventY.toInt()
                            // The window follows the finger only after an earlier move has passed
                            // the 10 px threshold, which avoids jitter on a plain tap.
                            if (canClicked) {
                                popupWindow?.safeUpdate(positionX, positionY, fixedWidth, fixedHeight)
                            }
                            // Leaving the area checked here means the popup was dragged off an
                            // edge; the lower bound shrinks by the keyboard height.
                            if (positionX < 0 || positionX > maxX || positionY < statusBarHeight || positionY > maxY + getNotchHeight(activity) - keyboardHeight) {
                                // Vibrates only on the move that first crosses the edge, not on
                                // every move while outside.
                                if (!isCanceledFlag && canVibrated) {
                                    vibrate(_innerView.context)
                                }
                                _innerView.alpha = 0.5f
                                isCanceledFlag = true
                            } else {
                                _innerView.alpha = 1.0f
                                isCanceledFlag = false
                            }
                            if (!canClicked) {
                                val diffX = event.rawX - startX
                                val diffY = event.rawY - startY
                                // Raw movement under 10 px on both axes still counts as a tap. For
                                // example, moving by (6, -8) leaves canClicked false, while (12,
                                // 0) sets it.
                                if (Math.abs(diffX) < 10 && Math.abs(diffY) < 10) {
                                    // It is clear
                                } else {
                                    // It is moving
                                    canClicked = true
                                }
                            }
                        }

                        MotionEvent.ACTION_UP -> {
                            isMoving = false
                            if (!canClicked) {
                                // A tap that ended outside the area with swipe-out enabled simply
                                // closes the popup, without a click.
                                if (isCanceledFlag && enabledSwipeOut) {
                                    innerHidePopup()
                                    return true
                                } else {
                                    clickActionJob?.cancel()
                                    clickActionJob = null
                                    // The internal click action, the caller's listener and
                                    // performClick all run, in that order, before the fullscreen
                                    // check.
                                    _innerClickAction.invoke()
                                    onClickListener?.onClick(_innerView)
                                    _innerView.performClick()

                                    // isTransitioningToFullscreen이 true면 fullscreen 전환이 곧 시작되므로 팝업 자동 숨김을 하면 안 됨
                                    if (isTransitioningToFullscreen.get()) {
                                        // fullscreen 전환 중이면 즉시 팝업 숨기고 touch 완전 방지
                                        innerHidePopup()
                                        // Activity 전체를 터치 불가능하게 설정 (전환 완료까지)
                                        activity.window?.addFlags(android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                                        // Recorded so clearNotTouchableForTransition can later
                                        // find the activity and remove FLAG_NOT_TOUCHABLE.
                                        setActivityWithNotTouchableForTransition(activity)
                                        return true
                                    }

                                    // This is null when the activity is not a LifecycleOwner, so
                                    // no delayed hide or snap happens then.
                                    clickActionJob = (activity as? LifecycleOwner)?.let {
                                        it.lifecycleScope.launch {
                                            delay(AUTO_HIDE_AFTER_CLICK_DELAY_MS)
                                            // Guards against cancellation landing right after the
                                            // delay ends.
                                            if (isActive.not()) return@launch
                                            // 추가 안전 체크: 이미 숨겨졌으면 return
                                            if (popupWindow?.isShowing != true || _innerView.parent == null) {
                                                return@launch
                                            }
                                            // fullscreen 전환 중이면 팝업 숨기지 않음 (이중 체크)
                                            if (isTransitioningToFullscreen.get()) {
                                                return@launch
                                            }
                                            if (isAutoClosed) {
                                                innerHidePopup()
                                            } else {
                                                // Snaps x to the nearer side. For example, with maxX
                                                // 900 a popup at x 300 (< 450) moves to marginLeft;
                                                // one at 600 moves to 900 - marginRight.
                                                positionX = if (positionX < maxX / 2) marginLeft else (maxX - marginRight)
                                                // y outside the vertical range is pulled back inside
                                                // it; a y already in range is kept.
                                                positionY = if (positionY < statusBarHeight) statusBarHeight + marginTop else if (positionY > maxY + getNotchHeight(activity) - keyboardHeight) maxY + getNotchHeight(activity) - marginBottom else positionY
                                                popupWindow?.safeUpdate(positionX, positionY, fixedWidth, fixedHeight)
                                            }
                                        }
                                    }
                                    _innerView.alpha = 1.0f
                                    isCanceledFlag = false
                                    canClicked = false
                                    return true
                                }
                            }

                            // In multi-window mode a drag release neither snaps nor swipes out.
                            if(activity.isInMultiWindowMode) return true

                            //side pasted animation
                            pastedSidePreviewJob?.cancel()
                            // lifecycleScope runs the body straight away, up to the first delay,
                            // so the job is assigned here before any step can call cancel on it.
                            pastedSidePreviewJob = (activity as? LifecycleOwner)?.let {
                                it.lifecycleScope.launch {
                                    var _x = positionX
                                    var _y = positionY
                                    // Moves 25 px every 5 ms toward the nearer edge until it
                                    // passes the margin, then sets it exactly. Example: x 200,
                                    // marginLeft 20, maxX 900 goes 175, 150 … 25, 0, then 20,
                                    // about 45 ms in all.
                                    for (i in 0 until Int.MAX_VALUE) {
                                        delay(5)
                                        if (_x < maxX / 2) {
                                            if (_x < marginLeft) {
                                                _x = marginLeft
                                                popupWindow?.safeUpdate(
                                                    _x,
                                                    positionY,
                                                    fixedWidth,
                                                    fixedHeight
                                                )
                                                // cancel does not stop the current step; the y clamp
                                                // and position write-back below still run, and the
                                                // next delay ends the coroutine.
                                                pastedSidePreviewJob?.cancel()
                                            } else {
                                                _x -= 25
                                                popupWindow?.safeUpdate(
                                                    _x,
                                                    positionY,
                                                    fixedWidth,
                                                    fixedHeight
                                                )
                                            }
                                        } else {
                                            if (_x > maxX - marginRight) {
                                                _x = maxX - marginRight
                                                popupWindow?.safeUpdate(
                                                    _x,
                                                    positionY,
                                                    fixedWidth,
                                                    fixedHeight
                                                )
                                                pastedSidePreviewJob?.cancel()
                                            } else {
                                                _x += 25
                                                popupWindow?.safeUpdate(
                                                    _x,
                                                    positionY,
                                                    fixedWidth,
                                                    fixedHeight
                                                )
                                            }
                                        }
                                        // Uses the shared positionY, which this loop writes back,
                                        // so once y is in range it stays the same on each later
                                        // step.
                                        _y = positionY.adjustPositionWith(maxY)
                                        popupWindow?.safeUpdate(
                                            _x,
                                            _y,
                                            fixedWidth,
                                            fixedHeight
                                        )
                                        positionX = _x
                                        positionY = _y
                                    }
                                }
                            }

                            // Runs after the snap job has started; innerHidePopup cancels it again
                            // when the popup is swiped out.
                            if (isCanceledFlag) {
                                if (enabledSwipeOut) {
                                    innerHidePopup(isSwipeOut = true)
                                } else {
                                    // With swipe-out disabled, a drop outside the area just
                                    // restores the normal look; the snap has already pulled the
                                    // popup back in x, and y is clamped during the snap.
                                    isCanceledFlag = false
                                    _innerView.alpha = 1f
                                }
                            }
                            canClicked = false
                        }
                    }
                    return true
                }
            })
            _innerInitialize.invoke(popupWindow)
        }

        @JvmStatic
        fun clearNotTouchableForTransition() {
            // Undoes the FLAG_NOT_TOUCHABLE set during a click that started a fullscreen
            // transition; nothing happens if the activity was already collected.
            getActivityWithNotTouchableForTransition()?.window?.clearFlags(android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
            clearActivityWithNotTouchableForTransition()
        }

        @JvmStatic
        fun getActivityWithNotTouchableForTransition(): Activity? = activityWithNotTouchableForTransitionRef?.get()

        @JvmStatic
        fun clearActivityWithNotTouchableForTransition() {
            activityWithNotTouchableForTransitionRef = null
        }

        @JvmStatic
        fun setActivityWithNotTouchableForTransition(activity: Activity) {
            activityWithNotTouchableForTransitionRef = WeakReference(activity)
        }

        /**
         * Release the popup's lifecycle observer, side animation job, keyboard listener and video urls.
         */
        private fun Activity.clearAllResource() {
            // For a finishing or destroyed activity nothing is released here; innerHidePopup's own
            // teardown handles it.
            if (isFinishing || isDestroyed) return
            lifecycleObserver?.let { observer ->
                lifecycleOwnerRef?.get()?.lifecycle?.removeObserver(observer)
            }
            lifecycleObserver = null
            lifecycleOwnerRef = null

            pastedSidePreviewJob?.cancel()
            pastedSidePreviewJob = null

            keyboardUtil?.detachKeyboardListeners()
            keyboardUtil = null

            currentVideoUrls.clear()

            // Only drops the reference; callers that need the window closed call dismiss
            // themselves.
            popupWindow = null
        }

        /**
         * Returns whether the last dismiss was caused by a broadcast end, and resets the flag.
         */
        @JvmStatic
        @Synchronized
        fun wasLastDismissBroadcastEnded(): Boolean {
            // Read and reset under one lock, so only one caller sees true for a given broadcast
            // end.
            val lastDismissWasBroadcastEnded = lastDismissWasBroadcastEnded
            this.lastDismissWasBroadcastEnded = false
            return lastDismissWasBroadcastEnded
        }

        @JvmStatic
        @Synchronized
        fun setLastDismissWasBroadcastEnded(value: Boolean) {
            // Synchronized with the reader above, so a reset cannot be lost between its read and
            // its write.
            lastDismissWasBroadcastEnded = value
        }

        @JvmStatic
        fun wasLastDismissSwipeOut(): Boolean {
            // Reflects only the isSwipeOut argument of the most recent innerHidePopup call.
            return lastDismissWasSwipeOut
        }

        /**
         * Check if there is a fullscreen transition in progress.
         */
        @JvmStatic
        fun isTransitioningToFullscreen(): Boolean = isTransitioningToFullscreen.get()

        /**
         * Check if the current popup is using a custom initial position.
         */
        @JvmStatic
        fun isUsingCustomInitialPosition(): Boolean = usingCustomInitialPosition

        /**
         * Set the transitioning to fullscreen flag.
         */
        @JvmStatic
        fun setTransitioningToFullscreen(value: Boolean) {
            isTransitioningToFullscreen.set(value)
        }

        /**
         * Atomically set the transitioning to fullscreen flag.
         * Returns true if the value was changed (wasn't already true).
         */
        @JvmStatic
        fun trySetTransitioningToFullscreen(): Boolean {
            // compareAndSet lets only the first of several concurrent callers start a transition.
            return isTransitioningToFullscreen.compareAndSet(false, true)
        }

        /**
         * Holds the URLs of the shown popup; innerShowPopup compares new requests against it.
         */
        private val currentVideoUrls = mutableListOf<String>()

        /**
         * Content view of the current preview popup
         * return null if there is no preview popup
         */
        @JvmStatic
        fun getShowingContentView(): View? = popupWindow?.contentView

        /**
         * Return the state of showing preview popup
         */
        @JvmStatic
        val isShowing: Boolean get() = popupWindow?.isShowing == true

        /**
         * A short 15 ms pulse warns that the popup has left the allowed area.
         */
        private fun vibrate(context: Context) {
            val timings = longArrayOf(15)
            val vibrateService = context.getSystemService(Context.VIBRATOR_SERVICE)
            // From API 26 the effect comes from VibrationEffectFactory with amplitude 50; older
            // devices use the pattern form with no start delay, one 15 ms pulse and -1 for no
            // repeat.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                (vibrateService as? Vibrator)?.vibrate(VibrationEffectFactory.createVibrate(timings, intArrayOf(50)))
            } else {
                (vibrateService as? Vibrator)?.vibrate(longArrayOf(0L, timings[0]), -1)
            }
        }
    }
}
