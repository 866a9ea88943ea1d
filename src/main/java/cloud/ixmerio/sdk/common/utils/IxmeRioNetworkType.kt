package cloud.ixmerio.sdk.common.utils

/** The transport of the active network, as [IxmeRioNetworkChecker] reads it. */
enum class IxmeRioNetworkType { WIFI, CELLULAR, ETHERNET, NONE }
