package cloud.ixmerio.sdk.common.utils

import android.content.Context
import android.content.pm.PackageManager

import androidx.core.content.ContextCompat

import com.google.android.gms.ads.identifier.AdvertisingIdClient

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.withTimeoutOrNull

/**
 * 광고 ID 획득 및 관련 기능을 제공하는 유틸리티 클래스입니다.
 *
 * [IxmeRio] SDK 내부에서 사용자 추적 및 광고 서비스 연동 시
 * **광고 식별자(Advertising ID)**를 안전하게 가져오기 위한 헬퍼 역할을 합니다.
 */
class IxmeRioAdIdUtil {
    companion object {
        /**
         * 디바이스의 광고 ID를 조회합니다.
         *
         * - AD_ID 권한이 허용되지 않은 경우 `null`을 반환합니다.
         * - [AdvertisingIdClient] API를 통해 광고 ID를 안전하게 가져옵니다.
         * - Google Mobile Services(GMS)가 설치되어 있지 않거나 조회에 실패하면 `null`을 반환합니다.
         * - 내부적으로 3초 타임아웃이 설정되어 있어 응답이 지연될 경우 자동으로 실패 처리됩니다.
         * - 반드시 `suspend` 함수이므로 **코루틴 컨텍스트 내**에서 호출해야 합니다.
         *
         * @param context 광고 ID 조회에 사용할 [Context]
         * @return 광고 ID 문자열(예: `"38400000-8cf0-11bd-b23e-10b96e40000d"`) 또는 실패 시 `null`
         */
        suspend fun get(context: Context): String? {
            // The permission check runs first, so no Play services lookup starts when AD_ID is not
            // granted.
            if (ContextCompat.checkSelfPermission(context, "com.google.android.gms.permission.AD_ID") != PackageManager.PERMISSION_GRANTED) return null
            return withTimeoutOrNull(3000) {
                runCatching {
                    // runCatching turns any failed lookup, such as missing Google Play services,
                    // into null.
                    runInterruptible(Dispatchers.IO) {
                        AdvertisingIdClient.getAdvertisingIdInfo(context).id
                    }
                }.getOrNull()
            }
        }
    }
}
