package cloud.ixmerio.sdk.common.utils

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.SparseArray

import androidx.annotation.Keep

import cloud.ixmerio.sdk.common.IxmeRioCommon
import cloud.ixmerio.sdk.common.IxmeRioCommonAuth

/**
 * 데이터의 저장 및 복원을 위한 클래스.
 *
 * 이 클래스는 Activity나 Fragment의 라이프사이클 이벤트에 따라 데이터를 저장하거나 복원하는 기능을 제공합니다.
 * `Bundle` 또는 `SparseArray`를 통해 데이터의 저장 및 복원을 지원하며, 서로 다른 버전의 `Bundle` 처리 방식을 호환성 있게 처리합니다.
 */
@Keep
class IxmeRioDataSaver {
    companion object {
        private const val EXTRA_SHOP_LIVE_AUTH_PARCELABLE = "extra_shop_live_auth_parcelable"

        /**
         * 액티비티 또는 다른 UI 컴포넌트의 인스턴스 상태가 복원될 때 호출됩니다.
         *
         * @param container 저장된 인스턴스 상태 데이터가 포함된 SparseArray
         */
        @JvmStatic
        fun dispatchRestoreInstanceState(container: SparseArray<Parcelable?>?) {
            // A null container leaves auth unchanged.
            container ?: return
            // The key must match dispatchSaveInstanceState; a missing or non-auth entry sets auth
            // to null.
            IxmeRioCommon.auth = container[-875215679] as? IxmeRioCommonAuth
        }

        /**
         * 액티비티 또는 다른 UI 컴포넌트의 인스턴스 상태가 저장될 때 호출됩니다.
         *
         * @param container 저장할 데이터가 포함된 SparseArray
         */
        @JvmStatic
        fun dispatchSaveInstanceState(container: SparseArray<Parcelable?>?) {
            container ?: return
            // A null auth is stored too, so a later restore clears auth.
            container.put(-875215679, IxmeRioCommon.auth)
        }

        /**
         * 액티비티가 생성될 때 호출되어 저장된 상태를 복원합니다.
         *
         * @param savedInstanceState 이전 인스턴스 상태 데이터가 포함된 Bundle
         */
        @JvmStatic
        fun onCreate(savedInstanceState: Bundle?) {
            savedInstanceState ?: return
            // API 33 and above use the typed getParcelable and older levels the untyped overload.
            // onCreate and onRestoreInstanceState read the same key, so calling both restores the
            // same value twice.
            IxmeRioCommon.auth = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                savedInstanceState.getParcelable(EXTRA_SHOP_LIVE_AUTH_PARCELABLE, IxmeRioCommonAuth::class.java)
            }
            else {
                savedInstanceState.getParcelable(EXTRA_SHOP_LIVE_AUTH_PARCELABLE)
            }
        }

        /**
         * 액티비티 또는 프래그먼트의 상태를 복원할 때 호출됩니다.
         * 저장된 상태 데이터를 사용하여 필요한 데이터를 복원합니다.
         *
         * @param savedInstanceState 이전 인스턴스 상태 데이터가 포함된 Bundle
         */
        @JvmStatic
        fun onRestoreInstanceState(savedInstanceState: Bundle?) {
            savedInstanceState ?: return
            IxmeRioCommon.auth = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                savedInstanceState.getParcelable(EXTRA_SHOP_LIVE_AUTH_PARCELABLE, IxmeRioCommonAuth::class.java)
            }
            else {
                savedInstanceState.getParcelable(EXTRA_SHOP_LIVE_AUTH_PARCELABLE)
            }
        }

        /**
         * 액티비티 또는 프래그먼트의 상태를 저장할 때 호출됩니다.
         * 현재 데이터를 Bundle에 저장하여 상태를 유지합니다.
         *
         * @param outState 저장할 데이터를 포함할 Bundle
         */
        @JvmStatic
        fun onSaveInstanceState(outState: Bundle?) {
            // A null bundle skips saving. A null auth is still written and restores as null.
            outState?.putParcelable(EXTRA_SHOP_LIVE_AUTH_PARCELABLE, IxmeRioCommon.auth)
        }
    }
}
