package cloud.ixmerio.sdk.common

import androidx.annotation.Keep

/**
 * Container for IxmeRio common customization options.
 * IxmeRio 공통 커스터마이징 옵션을 담는 컨테이너입니다.
 *
 * @property dialogData Customization for general dialogs.
 *                      일반적인 다이얼로그에 대한 커스터마이징 설정입니다.
 */
@Keep
data class IxmeRioCommonCustomizeData(
    @JvmField var dialogData : IxmeRioCommonCustomizeDialogData = IxmeRioCommonCustomizeDialogData()//일반 다이얼로그 커스터마이징 영역 (컬러, 텍스트 크기, 버튼 텍스트 등)
)
