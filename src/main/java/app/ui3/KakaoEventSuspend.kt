/*
 * Suspend action that hands BannerViewModel.FilterItem.KAKAO to the callback when invoked.
 */
package app.ui3

import app.main.BannerViewModel

class KakaoEventSuspend(
    val value: (BannerViewModel.FilterItem) -> Unit,
) : suspend () -> Unit {
    override suspend fun invoke() {
        value(BannerViewModel.FilterItem.KAKAO)
    }
}
