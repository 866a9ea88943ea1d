/*
 * Builds a new header map on every read of header, from auth and identity values held in
 * IxmeRioCommon plus device data, so later changes to those values show up in the next request.
 */
package cloud.ixmerio.sdk.common

import android.os.Build
import cloud.ixmerio.sdk.common.extension.getPackageInfo

/**
 * 네트워크 요청 시 공통으로 사용되는 헤더 map을 관리하는 class
 */
class IxmeRioCommonNetwork {

  companion object {

    /**
     * 네트워크 요청 시 공통으로 사용되는 헤더 map
     */
    val header: Map<String, String>
      get() {
        val headers: MutableMap<String, String> = mutableMapOf()
        // The bearer token wins, and the guest uid is sent only when authToken is null or empty,
        // never both.
        IxmeRioCommon.authToken.takeIf {!it.isNullOrEmpty() }?.let{
          headers["Authorization"] = "Bearer ${IxmeRioCommon.authToken}"
        }?:IxmeRioCommon.guestUid.takeIf { !it.isNullOrEmpty() }?.let{
          headers["x-sl-guest-uid"] = it.toString()
        }
        IxmeRioCommon.adIdentifier.takeIf { !it.isNullOrEmpty() }?.let{
          headers["x-sl-ad-identifier"] = it.toString()
        }
        IxmeRioCommon.ceId.takeIf { !it.isNullOrEmpty() }?.let{
          headers["x-sl-ce-id"] = it.toString()
        }
        // The app version is added only when a context is present and its versionName is
        // non-empty.
        IxmeRioCommon.atomicContext.get()?.let{
          it.getPackageInfo().versionName.takeIf { it.isNullOrEmpty().not() }?.let{ version ->
            headers["x-sl-player-app-version"] = version
          }
        }
        headers["x-sl-player-sdk-version"] = "1.8.13"
        // Sends the numeric API level, such as "33", not the release name.
        headers["x-sl-player-os-version"] = Build.VERSION.SDK_INT.toString()
        headers["x-sl-player-os-type"] = "a"
        headers["x-sl-player-device"] = Build.MODEL
        return headers
      }

  }


}
