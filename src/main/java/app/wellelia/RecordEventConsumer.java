/*
 * Reacts to recording events for the video review. A progress event updates the rounded duration
 * and the progress fraction, and it runs duration validation once the limit is reached. A finished
 * event with a zero result code and no short-video alert showing logs the completion event with
 * the duration and publishes the recorded URI. Every finished event then releases the player,
 * clears the in-progress flag and resets the alert flag.
 */
package app.wellelia;

import android.net.Uri;

import com.meltatec.feature.review_write_video.viewmodel.ReviewWriteVideoViewModel;

import kotlin.collections.MapsKt;
import kotlin.math.MathKt;

import analytics3.CompositeTracker;
import app.consumer.ResultConsumer;
import app.recording.DeliveryWaitOwner;
import analytics.AnalyticsEvent;
import app.tracking.ParamKey;

public final class RecordEventConsumer implements ResultConsumer {
    public final ReviewWriteVideoViewModel viewModel;

    public RecordEventConsumer(ReviewWriteVideoViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object obj) {
        // The cast throws for anything that is not a DeliveryWaitOwner, and other subtypes fall
        // through both checks untouched.
        DeliveryWaitOwner event = (DeliveryWaitOwner) obj;
        boolean isProgress = event instanceof DeliveryWaitOwner.Progress;
        ReviewWriteVideoViewModel viewModel = this.viewModel;
        if (isProgress) {
            // Elapsed nanoseconds become seconds, so 12,600,000,000 ns gives 12.6 s, which
            // roundToInt stores as 13.
            double seconds = ((DeliveryWaitOwner.Progress) event).elapsed.nanos / 1.0E9;
            viewModel.videoDuration = MathKt.roundToInt(seconds);
            // Progress is a fraction of maxDuration, so 12.6 s of a 30 s limit gives 0.42, and the
            // value goes past 1 once the limit is exceeded.
            viewModel.uploadProgress.setProgress((float) (seconds / viewModel.maxDuration));
            // Validation runs only when the elapsed seconds reach or pass maxDuration, and shorter
            // progress returns early.
            if (seconds < viewModel.maxDuration) {
                return;
            }
            viewModel.validateVideoDuration();
            return;
        }
        if (event instanceof DeliveryWaitOwner.Finished) {
            DeliveryWaitOwner.Finished finished = (DeliveryWaitOwner.Finished) event;
            // The logged duration is the last rounded value from the progress events, not a value
            // taken from this finished event.
            if (finished.resultCode == 0 && !viewModel.showingShortVideoAlert) {
                CompositeTracker.trackEventObjectWithDefaults(
                        viewModel.analytics.tracker,
                        AnalyticsEvent.COMPLETE_VIDEO_REVIEW_RECORD,
                        0,
                        MapsKt.mapOf(ParamKey.VIDEO_DURATION.toPair(Integer.valueOf(viewModel.videoDuration))),
                        null, 10);
                Uri uri = finished.payload.uri;
                viewModel.videoUri.setValue(uri);
            }
            // These resets run for every finished event, whatever its result code, so a failed
            // recording also clears the in-progress state.
            viewModel.player = null;
            viewModel.uploadInProgress.setValue(Boolean.FALSE);
            viewModel.showingShortVideoAlert = false;
        }
    }
}
