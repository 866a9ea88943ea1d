package cloud.ixmerio.sdk

import android.os.Build
import android.os.VibrationEffect
import androidx.annotation.RequiresApi

/** Builds the one-shot vibration the preview plays when it is picked up. */
object VibrationEffectFactory {
    /** A waveform of [timings] (ms) at [amplitudes] (1-255), played once. */
    @RequiresApi(Build.VERSION_CODES.O)
    @JvmStatic
    fun createVibrate(timings: LongArray, amplitudes: IntArray): VibrationEffect =
        VibrationEffect.createWaveform(timings, amplitudes, -1)
}
