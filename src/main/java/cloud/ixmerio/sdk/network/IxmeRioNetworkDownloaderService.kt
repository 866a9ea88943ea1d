package cloud.ixmerio.sdk.network

import java.io.File

/** Downloads a file (such as a sound) from [path] into [savedFile]. */
interface IxmeRioNetworkDownloaderService {
    suspend fun download(path: String, savedFile: File? = null): File?
}
