/*
 * Exposes the device's images and videos as a story media source that is enabled only on devices
 * reporting any camera. Both fetch methods run RecentMediaLoader on the IO dispatcher, since load
 * makes synchronous ContentResolver queries without switching threads itself.
 */
package app.media3

import android.content.pm.PackageManager
import android.content.Context
import app.story2.StoryConfigSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import story.PickableMedia

class DeviceMediaSource(
    val context: Context,
) : StoryConfigSource {

    override fun isEnabled(): Boolean =
        context.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)

    /**
     * 갤러리/디바이스의 모든 사진+영상을 수정일 내림차순으로 반환.
     */
    override suspend fun fetchConfig(): List<PickableMedia> = withContext(Dispatchers.IO) {
        // Int.MAX_VALUE acts as no limit.
        RecentMediaLoader(this@DeviceMediaSource, Int.MAX_VALUE).load()
    }

    /** 가장 최근 항목 하나를 반환. [SecurityException]이 발생하거나 비어 있으면 null */
    override suspend fun refreshConfig(): PickableMedia? = try {
        withContext(Dispatchers.IO) {
            RecentMediaLoader(this@DeviceMediaSource, limit = 1).load().firstOrNull()
        }
    } catch (e: SecurityException) {
        null
    }
}
