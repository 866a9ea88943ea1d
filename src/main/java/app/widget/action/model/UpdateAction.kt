package app.widget.action.model

import android.os.Parcelable
import app.widget.WidgetActionBase
import kotlinx.parcelize.Parcelize

/**
 * Asks the given widget (or all of them) to redraw.
 */
@Parcelize
class UpdateAction(
    val widget: WidgetAction?,
) : WidgetActionBase, Parcelable
