package viewer

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.viewpager.widget.ViewPager
import animator.SwipeDismissListener
import app.scope.ImagePagerAdapter
import goodsdetail.ui.ImageLoader2
import kotlin.math.abs

/**
 * The full-screen image viewer's view: a background, a pager of zoomable images that can be
 * swiped up or down to close, the transition image shown while opening, and an optional overlay
 * (title, close button) on top.
 */
class CallbackHolder<T>(context: Context) : FrameLayout(context) {
    var zoomingAllowed = true
    var swipeToDismissAllowed = true
    var containerPadding = IntArray(4)
        set(value) {
            field = value
            swipeContainer.setPadding(value[0], value[1], value[2], value[3])
            frameContainer.setPadding(value[0], value[1], value[2], value[3])
        }
    var imagesMargin = 0
        set(value) {
            field = value
            thumbnailView.pageMargin = value
        }
    var overlayView: View? = null
        set(value) {
            field?.let { removeView(it) }
            field = value
            value?.let { addView(it, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)) }
        }
    var onPageChange: ((Int) -> Unit)? = null
    var onDismiss: (() -> Unit)? = null

    /** The background behind the images; it fades while the images are swiped away. */
    val pager: View = View(context)
    /** Moves with a swipe to dismiss; holds the images' pager. */
    val swipeContainer: FrameLayout = FrameLayout(context)
    /** The images' pager. */
    val thumbnailView: ViewPager = ViewPager(context)
    /** Holds the transition image while the viewer opens. */
    val frameContainer: FrameLayout = FrameLayout(context)
    val transitionImage: ImageView = ImageView(context)
    /** The view whose touches drive a swipe to dismiss. */
    val touchView: View get() = this

    var transition: ImageTransition? = null
    var swipeListener: SwipeDismissListener? = null
    internal var pagerAdapter: ImagePagerAdapter<T>? = null
    private var images: List<T> = emptyList()
    private var imageLoader: ImageLoader2? = null

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downEvent: MotionEvent? = null
    private var swipingVertically = false
    private var pagingHorizontally = false

    val currentPosition: Int get() = thumbnailView.currentItem

    /** True while the shown image is zoomed in. */
    val isZoomed: Boolean
        get() = pagerAdapter?.holders?.firstOrNull { it.position == currentPosition }
            ?.let { it.imageView.scale > it.imageView.minimumScale } ?: false

    /** No view to return the image to on closing, so closing always sends the images to the bottom. */
    val shouldDismissToBottom: Boolean get() = true

    init {
        addView(pager, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        swipeContainer.addView(thumbnailView, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        addView(swipeContainer, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        frameContainer.addView(transitionImage, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        transitionImage.scaleType = ImageView.ScaleType.FIT_CENTER
        addView(frameContainer, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        frameContainer.visibility = View.GONE
        thumbnailView.id = View.generateViewId()
        thumbnailView.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                onPageChange?.invoke(position)
            }
        })
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun setBackgroundColor(color: Int) {
        pager.setBackgroundColor(color)
    }

    fun setImages(images: List<T>, startPosition: Int, imageLoader: ImageLoader2) {
        this.images = images
        this.imageLoader = imageLoader
        val adapter = ImagePagerAdapter(context, images, imageLoader, zoomingAllowed)
        pagerAdapter = adapter
        thumbnailView.adapter = adapter
        thumbnailView.currentItem = startPosition
        images.getOrNull(startPosition)?.let { imageLoader.loadImage(transitionImage, it) }
    }

    /** The images take the screen: background shown, transition image hidden, pager shown. */
    fun prepareViewsForViewer() {
        pager.alpha = 1f
        frameContainer.visibility = View.GONE
        thumbnailView.visibility = View.VISIBLE
    }

    /** Background and overlay fade as the images move away from the centre. */
    fun handleSwipeViewMove(translationY: Float, translationLimit: Int) {
        val alpha = if (translationLimit > 0) {
            (1f - abs(translationY) / translationLimit / 4f).coerceIn(0f, 1f)
        } else {
            1f
        }
        pager.alpha = alpha
        overlayView?.alpha = alpha
    }

    /** Closes the viewer: the images slide off to the bottom, then the viewer is dismissed. */
    fun dismissView() {
        val listener = swipeListener
        if (listener != null && shouldDismissToBottom) {
            listener.animateTranslation(swipeContainer.height.toFloat())
        } else {
            closeView()
        }
    }

    /** Ends the viewer once its images are gone (after the swipe or the closing transition). */
    fun closeView() {
        val transition = transition
        if (transition == null) {
            onDismiss?.invoke()
        } else {
            transition.animateClose(shouldDismissToBottom) { onDismiss?.invoke() }
        }
    }

    /**
     * A vertical drag of an image that is not zoomed goes to the swipe-to-dismiss listener; a
     * horizontal one pages, and touches of a zoomed image go to the image.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        val listener = swipeListener
        if (listener == null || !swipeToDismissAllowed || isZoomed) {
            return super.dispatchTouchEvent(event)
        }
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downEvent?.recycle()
                downEvent = MotionEvent.obtain(event)
                swipingVertically = false
                pagingHorizontally = false
                super.dispatchTouchEvent(event)
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                val down = downEvent
                if (!swipingVertically && !pagingHorizontally && down != null) {
                    val dx = abs(event.x - down.x)
                    val dy = abs(event.y - down.y)
                    if (dy > touchSlop && dy > dx) {
                        swipingVertically = true
                        listener.onTouch(touchView, down)
                        // The pager stops following this gesture.
                        val cancel = MotionEvent.obtain(event).apply { action = MotionEvent.ACTION_CANCEL }
                        super.dispatchTouchEvent(cancel)
                        cancel.recycle()
                    } else if (dx > touchSlop) {
                        pagingHorizontally = true
                    }
                }
                if (swipingVertically) return listener.onTouch(touchView, event)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                downEvent?.recycle()
                downEvent = null
                if (swipingVertically) {
                    swipingVertically = false
                    return listener.onTouch(touchView, event)
                }
            }
        }
        return super.dispatchTouchEvent(event)
    }
}
