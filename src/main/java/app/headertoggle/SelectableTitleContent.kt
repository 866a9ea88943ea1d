package app.headertoggle

import com.meltatec.feature.ably.domain.dto.component.header.ComponentSelectableTitle

public interface SelectableTitleContent {
    val selectedName: String
    val postfix: String
    /**
     * SelectableTitleHeader falls back to Padding(16, 16) when the item has none.
     */
    val padding: ComponentSelectableTitle.Padding

    /** 딥링크가 있으면 클릭 로깅 후 딥링크로 이동 */
    fun onClick()

    /** 스킨 정보 팝업 표시 */
    fun showSkinInfo()

    /** deeplink 존재 여부 */
    fun hasDeeplink(): Boolean
}
