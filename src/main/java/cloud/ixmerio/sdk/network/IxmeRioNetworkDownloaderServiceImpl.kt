package cloud.ixmerio.sdk.network

import android.content.Context
import android.net.Uri

import cloud.ixmerio.sdk.common.IxmeRioCommon

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import okhttp3.OkHttpClient
import okhttp3.Request

class IxmeRioNetworkDownloaderServiceImpl : IxmeRioNetworkDownloaderService {
    override suspend fun download(path: String, savedFile: File?): File? {
        val requestBuilder = Request.Builder()
        val urlBuilder = Uri.parse(path).buildUpon()

        // Append the configured UTM parameters to the download URL
        if(!IxmeRioCommon.utmSource.isNullOrEmpty()) {
            UtmSourceQueryHelper.appendUtmSourceParam(
                IxmeRioCommon,
                urlBuilder,
                "utm_source"
            )
        }
        // A null or empty value skips the parameter, so the URL never carries an empty key.
        if(!IxmeRioCommon.utmMedium.isNullOrEmpty()) {
            urlBuilder.appendQueryParameter("utm_medium", IxmeRioCommon.utmMedium)
        }
        if(!IxmeRioCommon.utmCampaign.isNullOrEmpty()) {
            urlBuilder.appendQueryParameter("utm_campaign", IxmeRioCommon.utmCampaign)
        }
        if(!IxmeRioCommon.utmContent.isNullOrEmpty()) {
            urlBuilder.appendQueryParameter("utm_content", IxmeRioCommon.utmContent)
        }

        requestBuilder.url(urlBuilder.build().toString())
        requestBuilder.method("GET", null)
        val request = requestBuilder.build()

        // The !! throws NullPointerException if no context has been stored yet, so this must run
        // only after IxmeRioCommon holds one.
        val context: Context = IxmeRioCommon.atomicContext.get()!!
        val cacheDirectory = IxmeRioCommon.getCacheDirectory(context)
        // Without a target file, save into the cache directory under the URL's last path segment
        val file = savedFile ?: File(
            cacheDirectory.absolutePath,
            Uri.parse(path).lastPathSegment ?: System.currentTimeMillis().toString()
        )

        // execute() blocks, so the call and the file write run on the IO dispatcher; use closes
        // the response even if copying throws.
        return withContext(Dispatchers.IO) {
            OkHttpClient().newCall(request).execute().use { response ->
                if (!response.isSuccessful) return@withContext null
                val body = response.body ?: return@withContext null
                // outputStream() truncates any existing file at this path before writing.
                file.outputStream().use { output -> body.byteStream().copyTo(output) }
                file
            }
        }
    }
}
