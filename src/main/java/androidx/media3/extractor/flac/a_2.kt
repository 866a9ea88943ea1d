/*
 * Adapts one held object to two callbacks: FLAC seek times in microseconds become sample numbers,
 * and a fragment result starts home-screen state collection.
 */
package androidx.media3.extractor.flac

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import androidx.media3.extractor.BinarySearchSeeker
import androidx.media3.extractor.FlacStreamMetadata
import app.home.ui.HomeFragment
import app.main.StateCollectLambda
import kotlinx.coroutines.launch

class a_2(@JvmField val a: Any) : BinarySearchSeeker.SeekTimestampConverter, FragmentResultListener {
    /**
     * Each method casts a to a different type, so calling the method that does not match the held
     * object throws ClassCastException.
     */
    override fun timeUsToTargetTime(timeUs: Long): Long {
        return (a as FlacStreamMetadata).getSampleNumber(timeUs)
    }
    override fun a(result: Bundle, request: String) {
        val fragment = a as HomeFragment
        val viewModel = fragment.homeViewModel
        viewModel.screenContext.launch(block = StateCollectLambda(viewModel, null))
    }
}
