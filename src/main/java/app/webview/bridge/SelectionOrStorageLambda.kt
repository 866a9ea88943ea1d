/*
 * Callback with two behaviours chosen by kind. Kind 0 turns a map of selected indexes into a JSON
 * array and calls the JavaScript function named in the callback JSON. Any other kind checks free
 * space on the volume holding a bundle file. When free space is below twice the required size, it
 * stores an INSUFFICIENT_DISK_SPACE error in a shared holder.
 */
package app.webview.bridge

import android.os.StatFs
import android.util.Log
import app.json.JsonUtils
import com.garlatec.android.ui.widget.webView.WebViewInterface
import com.hotupdater.HotUpdaterException
import java.io.File
import kotlin.jvm.internal.Ref
import org.json.JSONObject

class SelectionOrStorageLambda(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val bridge = first as WebViewInterface
                val callback = second as JSONObject
                val result = p1 as Map<String, List<Int>>

                // Each index becomes its own object, so [2, 5] yields
                // [{selected_index:2},{selected_index:5}]; a missing RESPONSE key leaves json
                // null.
                val selectedIndexes = result["RESPONSE"]?.map { index ->
                    mapOf("selected_index" to index)
                }
                val json = selectedIndexes?.let { JsonUtils.toJsonString(it) }
                // If the referenced view is gone, the safe call skips the script. The JSON is
                // placed between backticks, so the page receives it as a string, and a null json
                // arrives as the text null.
                val webView = bridge.webViewRef.get()

                // JavaScript로 결과를 전달하는 코드
                webView?.evaluateJavascript(
                    "${callback.get("function_name")}(`$json`)",
                    null
                )
            }
            else -> {
                val bundleFile       = first as File?
                val insufficientDiskSpaceError = second as Ref.ObjectRef<HotUpdaterException?>
                val requiredBytes    = p1 as Long
                // Free bytes are available blocks times block size; a null bundleFile returns
                // early without touching the error holder.
                val availableBytes   = bundleFile?.let { file ->
                    val stat = StatFs(file.absolutePath)
                    stat.availableBlocksLong * stat.blockSizeLong
                } ?: return

                Log.d("BundleStorage", "File size: $requiredBytes bytes, Available: $availableBytes bytes, Required: ${2 * requiredBytes} bytes")
                // With requiredBytes 500, 999 free bytes set the error and 1000 do not. This
                // branch only sets the holder and never clears an earlier value.
                if (availableBytes < 2 * requiredBytes) {
                    Log.d("BundleStorage", "Insufficient disk space detected: need ${2 * requiredBytes} bytes, available $availableBytes bytes")
                    insufficientDiskSpaceError.element = HotUpdaterException(
                        null,
                        "INSUFFICIENT_DISK_SPACE",
                        "Insufficient disk space: need ${2 * requiredBytes} bytes, available $availableBytes bytes"
                    )
                }
            }
        }
    }
}
