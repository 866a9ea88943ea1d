package cloud.ixmerio.sdk.common

import android.graphics.Color

import androidx.annotation.Keep

/**
 * Customization settings for IxmeRio dialogs and alerts.
 * IxmeRio 다이얼로그 및 알림 창에 대한 커스터마이징 설정입니다.
 *
 * @property titleTextSize Font size for the dialog title. Default is `-1`.
 *                         다이얼로그 제목의 글자 크기입니다. 기본값은 `-1`입니다.
 * @property contentTextSize Font size for the dialog message body. Default is `-1`.
 *                           다이얼로그 본문 메시지의 글자 크기입니다. 기본값은 `-1`입니다.
 * @property buttonTextSize Font size for the action buttons. Default is `-1`.
 *                          액션 버튼의 글자 크기입니다. 기본값은 `-1`입니다.
 * @property confirmButtonBackgroundRes Drawable resource ID for the confirm/affirmative button.
 *                                      긍정(확인) 버튼의 배경 리소스 ID입니다.
 * @property confirmButtonTextColor Text color for the confirm button. Default is white (`Color.WHITE`).
 *                                  확인 버튼의 텍스트 색상입니다. 기본값은 흰색(`Color.WHITE`)입니다.
 * @property cancelButtonBackgroundRes Drawable resource ID for the cancel/negative button.
 *                                     부정(취소) 버튼의 배경 리소스 ID입니다.
 * @property cancelButtonTextColor Text color for the cancel button. Default is dark gray (`#333333`).
 *                                 취소 버튼의 텍스트 색상입니다. 기본값은 어두운 회색(`#333333`)입니다.
 * @property backgroundRes Drawable resource ID for the dialog background.
 *                         다이얼로그 배경 이미지의 리소스 ID입니다.
 */
@Keep
data class IxmeRioCommonCustomizeDialogData(
    @JvmField var titleTextSize : Float = -1f,//다이얼로그 타이틀 글자 크기
    @JvmField var contentTextSize : Float = -1f,//다이얼로그 메시지 글자 크기
    @JvmField var buttonTextSize : Float = -1f,//버튼 텍스트 크기
    @JvmField var confirmButtonBackgroundRes : Int = R.drawable.ic_common_rect_333333_10radius_ixmerio,
    @JvmField var confirmButtonTextColor : Int = Color.WHITE,
    @JvmField var cancelButtonBackgroundRes : Int = R.drawable.ic_common_rect_transparent_ixmerio,
    @JvmField var cancelButtonTextColor : Int = Color.parseColor("#333333"),
    @JvmField var backgroundRes : Int = R.drawable.ic_common_rect_ffffff_radius_16dp_ixmerio,
){
    /**
     * A negative size, including the -1 default, means unset and falls back to 17f. Zero is not
     * negative and is returned as-is. For example, -1f gives 17f and 20f gives 20f. Read sizes
     * through these getters, not the raw fields.
     */
    fun getTitleTextSize() = if(titleTextSize < 0) 17f  else titleTextSize
    /**
     * Same rule as the title: any value below zero falls back to 14f.
     */
    fun getContentTextSize() = if(contentTextSize < 0) 14f  else contentTextSize
    /**
     * Same rule: any value below zero falls back to 15f.
     */
    fun getButtonTextSize() = if(buttonTextSize < 0) 15f else  buttonTextSize
}
