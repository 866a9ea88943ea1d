package com.meltatec.feature.ably.data.impl

// 보관함 폴더 만들기 안내 노출 여부 저장
private suspend fun FenbeRiaRepository.markCreateLikeFolderShown() {
    // This only ever writes true, so nothing here resets the flag.
    preferenceProvider.edit {
        putBoolean("isShownCreateLikeFolder", true)
    }
}
