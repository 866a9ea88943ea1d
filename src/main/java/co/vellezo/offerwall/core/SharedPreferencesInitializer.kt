package co.vellezo.offerwall.core

import android.content.Context

/**
 * SharedPreferences을 초기화하는 유틸리티 클래스입니다.
 */
internal class SharedPreferencesInitializer {
    /**
     * SharedPreferences 인스턴스가 아직 없으면 생성하여 보관합니다.
     *
     * @param context 호출 주체의 Context
     */
    @Synchronized
    fun initSharedPreferences(context: Context) {
        // Only the first call's context creates the preferences. Later calls keep the existing
        // instance.
        if (TagListPrefs.preferences == null) {
            TagListPrefs.preferences =
                context.getSharedPreferences("co.vellezo.offerwall.prefs", Context.MODE_PRIVATE)
        }
    }
}
