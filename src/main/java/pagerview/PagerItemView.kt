package pagerview

import android.content.Context
import com.github.chrisbanes.photoview.PhotoView

/** One page of the full-screen image viewer: a zoomable photo view. */
class PagerItemView(context: Context) : PhotoView(context)
