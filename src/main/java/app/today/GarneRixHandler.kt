package app.today

import android.app.Activity
import android.view.View
import com.meltatec.feature.ably.viewmodel.viewmodel.CloseType as TodayMetaEvent
import com.garlatec.android.R

// Shows the preview over the activity's container; does nothing if there is no container.
internal fun TodayFragment.handleGarneRixPreview(event: TodayMetaEvent.ShowGarneRixPreview) {
    // Throws IllegalStateException if the fragment is no longer attached when the event arrives.
    val activity: Activity = requireActivity()
    val container = activity.findViewById<View>(R.id.container) ?: return
    garneRixPreviewUseCase.showPreview(
        activity,
        container,
        event.broadcastSno,
        event.title,
        event.marketName,
        event.playbackUrl,
        event.marketSno,
        event.deeplink,
    )
}
