package cloud.ixmerio.sdk.common

/**
 * Unified error codes used by IxmeRio SDK.
 * IxmeRio SDK에서 사용하는 공통 에러 코드 묶음입니다.
 */
annotation class IxmeRioCommonErrorCode{
    /**
     * Codes are grouped in bands: 9000s for missing initialization, 9050 for the activity type,
     * 9100s for the live stream, 9300s for encoding and video content, 9500s for unsupported
     * features, 9800 for the player, 9900s for network and data, and 10000 as the catch-all. This
     * annotation declares no allowed-value meta-annotation, so tagging an Int with it documents
     * intent but does not limit which values compile.
     */
    companion object{
        /** **[9000]** Thrown when access key is not initialized. access key 가 초기화되지 않음 */
        const val NOT_INITIALIZED_ACCESS_KEY = 9000

        /** **[9001]** Thrown when share url is not initialized. share Url 이 초기화되지 않음 */
        const val NOT_INITIALIZED_SHARE_URL = 9001

        /** **[9002]** Thrown when SDK config is not initialized. SDK config 가 초기화되지 않음 */
        const val NOT_INITIALIZED_CONFIG = 9002

        /** **[9003]** Thrown when Campaign key is not initialized. Campaign key 가 초기화되지 않음 */
        const val NOT_INITIALIZED_CAMPAIGN_KEY = 9003

        /** **[9050]** Thrown when a `ComponentActivity` is required but the provided activity does not extend it. `ComponentActivity` 를 상속하지 않음 */
        const val REQUIRED_COMPONENT_ACTIVITY = 9050

        /** **[9101]** Thrown when no playable stream URL is found. 재생 가능한 스트림 url 없음 */
        const val NO_PLAYABLE_STREAM_URL = 9101

        /** **[9102]** Thrown when the livestream is not currently broadcasting. 라이브가 방송 중이 아님 */
        const val LIVE_NOT_BROADCASTING = 9102

        /** **[9300]** Encoding failure. 인코딩 실패 */
        const val FAILED_ENCODING = 9300

        /** **[9301]** Video encoding failure. 동영상 인코딩 실패 */
        const val FAILED_VIDEO_ENCODING = 9301

        /** **[9302]** Cover image encoding failure. 커버 이미지 인코딩 실패 */
        const val FAILED_COVER_ENCODING = 9302

        /** **[9310]** The target video could not be found. 대상 동영상을 찾지 못함 */
        const val REMOVED_VIDEO = 9310

        /** **[9320]** No representative image is set. 대표 이미지 미설정 */
        const val WITHOUT_THUMBNAIL = 9320

        /** **[9500]** PIP mode not supported by the OS. OS에서 PIP 모드를 지원하지 않음 */
        const val UNSUPPORTED_OS_PIP_MODE = 9500

        /** **[9501]** Media not supported. media를 지원하지 않음 */
        const val UNSUPPORTED_MEDIA = 9501

        /** **[9800]** Exception occurred in the player. 플레이어내 exception */
        const val FAILED_PLAYER = 9800

        /** **[9900]** Communication error with external system. 외부 시스템과의 통신 에러 */
        const val FAILED_NETWORK = 9900

        /** **[9901]** JSON parsing failure. Json parsing 실패 */
        const val FAILED_JSON_PARSING = 9901

        /** **[9902]** Failed to fetch data. 데이터 fetch 실패 */
        const val FAILED_FETCH_DATA = 9902

        /** **[10000]** Unexpected error. 예기치 못한 에러 */
        const val UNEXPECTED_ERROR = 10000
    }
}
