/*
 * Plays short sounds by alias through one shared SoundPool, fetching any unknown alias first. play
 * either replays an already loaded sample after a short delay, or hands the alias to
 * SoundDownloader, loads the returned file, waits for SoundPool's load-complete event and then
 * plays it. soundMap, streamIdMap, jobMap and loadWaiters hold the per-alias and per-sample state
 * that play, stop and the load listener share. Coroutines run only when context is a
 * LifecycleOwner, so without one nothing is downloaded or played. release frees the pool that
 * every other method uses, so it belongs last.
 */
package cloud.ixmerio.sdk.utils

import android.content.Context
import android.media.AudioAttributes
import android.media.SoundPool
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import cloud.ixmerio.sdk.common.extension.debugIxmeRioLog
import cloud.ixmerio.sdk.network.IxmeRioNetworkDownloaderServiceImpl
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class IxmeRioSoundManager(val context: Context) {

    companion object {
        const val TAG = "IxmeRioSoundManager"
    }

    /**
     * Holds only the most recently launched play coroutine, which is the one release cancels.
     */
    private var job: Job? = null

    /**
     * Unfinished play coroutines per alias; track adds them and stop cancels them.
     */
    private val jobMap = HashMap<String, MutableList<Job>>()

    /**
     * Pending load waits keyed by SoundPool sample ID; the load listener removes each entry as it
     * completes it, so each waiter is completed at most once.
     */
    private val loadWaiters = HashMap<Int, CompletableDeferred<Int>>()

    /**
     * Maps each alias to its SoundPool sample ID, filled as soon as loading starts.
     */
    private val soundMap = HashMap<String, Int>()
    /**
     * Maps each alias to the last stream ID started for it, which is what stop halts.
     */
    private val streamIdMap = HashMap<String, Int>()

    private val ixmeRioSoundDataList: MutableList<IxmeRioSoundData>
    private var soundPool: SoundPool

    private var downloader: SoundDownloader? = null

    init {
        ixmeRioSoundDataList = ArrayList()

        soundPool = SoundPool.Builder()
            .setAudioAttributes(
                AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .build()
            )
            .setMaxStreams(10) // 동시에 재생할 수 있는 최대 스트림 수
            .build()
        // Passes the load status to the waiter registered for this sample; loads with no
        // registered waiter are ignored.
        soundPool.setOnLoadCompleteListener { _, sampleId, status ->
            loadWaiters.remove(sampleId)?.complete(status)
        }

        downloader = SoundDownloader(
            context,
            IxmeRioNetworkDownloaderServiceImpl()
        ).also {
            it.download(ixmeRioSoundDataList) { alias, path ->
                onDownloadComplete(alias, path)
            }
        }
    }

    /**
     * The sample ID is recorded immediately, but the sample is not playable until the
     * load-complete callback fires, which is why the download path awaits it.
     */
    private fun onDownloadComplete(alias: String, path: String): Int {
        val soundId = soundPool.load(path, 1)
        soundMap[alias] = soundId
        return soundId
    }

    /**
     * A null job (no LifecycleOwner) is not tracked; a finished or cancelled job removes itself
     * from its alias list.
     */
    private fun track(alias: String, launched: Job?) {
        launched ?: return
        jobMap.getOrPut(alias) { mutableListOf() }.add(launched)
        launched.invokeOnCompletion { jobMap[alias]?.remove(launched) }
    }

    fun play(alias: String, url: String) {
        debugIxmeRioLog("playSound >> alias=$alias, url=$url")
        // For an already loaded alias, this plays after 300 ms at half volume on both channels,
        // with priority 1, no loop and normal rate.
        soundMap[alias]?.let { soundId ->
            job = (context as? LifecycleOwner)?.lifecycleScope?.launch {
                delay(300)
                val streamId = soundPool.play(
                    soundId,
                    0.5f,
                    0.5f,
                    1,
                    0,
                    1.0f
                )
                streamIdMap[alias] = streamId
            }
            track(alias, job)
        } ?: run {
            // For an unknown alias, this downloads the file, loads it, waits for loading to finish
            // and then plays with the same settings.
            downloader?.download(listOf(IxmeRioSoundData(alias, url))) { alias, path ->
                job = (context as? LifecycleOwner)?.lifecycleScope?.launch {
                    val soundId = onDownloadComplete(alias, path)
                    val loaded = CompletableDeferred<Int>().also { loadWaiters[soundId] = it }
                    // Suspends until the load listener completes this waiter.
                    loaded.await()
                    val streamId = soundPool.play(
                        soundId,
                        0.5f,
                        0.5f,
                        1,
                        0,
                        1.0f
                    )
                    streamIdMap[alias] = streamId
                }
                track(alias, job)
            }

        }
    }

    /**
     * Cancels only the job last stored in job, then releases the pool.
     */
    fun release() {
        job?.cancel()
        soundPool.release()
    }

    fun stop(alias: String) {
        // Cancels the plays still scheduled for this alias.
        jobMap.remove(alias)?.forEach { it.cancel() }
        // Stops only the last stream started for the alias, then forgets it.
        streamIdMap[alias]?.let { streamId ->
            soundPool.stop(streamId)
            streamIdMap.remove(alias)
        }
    }
}
