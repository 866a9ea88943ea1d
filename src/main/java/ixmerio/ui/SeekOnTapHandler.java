/*
 * Turns a pointer offset into a seek. The half of the area it lands in picks forward or backward,
 * and the matching callback gets the duration value. The player then moves 10000 from its current
 * position, and ReplayChildState records the direction and an event count.
 */
package ixmerio.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.RangesKt;

import app.playback.PlaybackController;

import androidx.compose.foundation.gestures.DragScope;

import androidx.compose.runtime.MutableLongState;

import androidx.compose.ui.input.pointer.PointerInputScope;

public final class SeekOnTapHandler implements Function1 {
    public final Function0 durationProvider;
    public final PointerInputScope sizeState;
    public final Function1 onForward;
    public final Function1 onBackward;
    public final ReplayChildState playerController;

    public SeekOnTapHandler(Function0 function0, PointerInputScope pointerInputScope, Function1 function1, Function1 function12, ReplayChildState replayChildState) {
        this.durationProvider = function0;
        this.sizeState = pointerInputScope;
        this.onForward = function1;
        this.onBackward = function12;
        this.playerController = replayChildState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        DragScope dragScope = (DragScope) obj;
        int intValue = ((Number) this.durationProvider.invoke()).intValue();
        PointerInputScope sizeState = this.sizeState;
        // A tap on the right half of the area seeks forward, otherwise backward
        boolean z;
        // Width is the upper 32 bits of the packed size, and x is a float in the upper 32 bits of
        // the offset. Width 1080 gives a threshold of 540, so x 600 seeks forward. Width 0 always
        // seeks backward.
        if ((int) (sizeState.getSize() >> 32) > 0 && Float.intBitsToFloat((int) (dragScope.offset >> 32)) >= (int) (sizeState.getSize() >> 32) / 2) {
            z = true;
        } else {
            z = false;
        }
        if (z) {
            this.onForward.invoke(Integer.valueOf(intValue));
        } else {
            this.onBackward.invoke(Integer.valueOf(intValue));
        }
        ReplayChildState replayChildState = this.playerController;
        MutableLongState seekEventCount = replayChildState.seekEventCount;
        long seekOffsetMs = z ? 10000L : -10000L;
        PlaybackController playbackController = replayChildState.childState;
        // Backward seeks are clamped at 0: position 4000 minus 10000 goes to 0, not -6000.
        playbackController.seekTo(RangesKt.coerceAtLeast(playbackController.getCurrentPosition() + seekOffsetMs, 0L));
        replayChildState.seekForwardState.setValue(z);
        // The count rises on every event, so two seeks in the same direction still change a state
        // value even though seekForwardState stays the same.
        seekEventCount.setLongValue(seekEventCount.getLongValue() + 1L);
        return Unit.INSTANCE;
    }
}
