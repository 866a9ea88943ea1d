/*
 * Downloads sound files concurrently into the SDK file directory and reports each local path back.
 * Each alias becomes a file name; an existing file is reused, and otherwise the network service
 * fetches it on the IO dispatcher. All fetches are awaited together before callback runs once per
 * success, in input order, while failures are logged and dropped. Nothing happens unless context
 * is a LifecycleOwner.
 */
package cloud.ixmerio.sdk.utils

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import cloud.ixmerio.sdk.common.IxmeRioCommon
import cloud.ixmerio.sdk.common.extension.debugIxmeRioLog
import cloud.ixmerio.sdk.common.extension.errorIxmeRioLog
import cloud.ixmerio.sdk.network.IxmeRioNetworkDownloaderService
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch

internal class SoundDownloader(private val context: Context, private val service: IxmeRioNetworkDownloaderService) { 

    fun download(sounds: List<IxmeRioSoundData>, callback: (String, String) -> Unit) {
        (context as? LifecycleOwner)?.let { owner ->
            owner.lifecycleScope.launch {
                val fileDirectory = IxmeRioCommon.getFileDirectory(context)
                val deferreds = sounds.map { sound ->
                    debugIxmeRioLog("sound=$sound")
                    val url = sound.url
                    // Slashes are flattened so the alias stays a single file name, e.g. "fx/click"
                    // becomes "fx_click".
                    val name = sound.alias.replace("/", "_")
                    async(Dispatchers.IO) {
                        try {
                            val destFile = File(fileDirectory, name)
                            // An existing file is reused without any network call.
                            val path = if (destFile.exists()) {
                                destFile
                            } else service.download(
                                url,
                                destFile
                            )
                            // A null result from service.download throws here and is caught below
                            // like any other failure.
                            sound.alias to path!!.path
                        } catch (e: Exception) {
                            errorIxmeRioLog(e)
                            null
                        }
                    }
                }.awaitAll()
                // An empty list, or one where every fetch failed, invokes the callback zero times.
                deferreds.filterNotNull().forEach { (alias, path) ->
                    callback(alias, path)
                }
            }
        }
    }
}
