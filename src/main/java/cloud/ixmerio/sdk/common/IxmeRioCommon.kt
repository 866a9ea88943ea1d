package cloud.ixmerio.sdk.common

import android.content.Context
import android.graphics.Typeface
import androidx.annotation.Keep
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import cloud.ixmerio.sdk.common.extension.toRandomString
import cloud.ixmerio.sdk.common.utils.IxmeRioJWT
import cloud.ixmerio.sdk.common.utils.IxmeRioPreferencesUtilImpl
import java.io.File
import java.util.concurrent.atomic.AtomicReference

/**
 * ixmeRio SDK 전체에서 공유되는 공통 데이터와 유틸리티 기능을 제공하는 클래스입니다.
 */
@Keep
class IxmeRioCommon {

    companion object {
        /**
         * 없을 경우 새 인스턴스를 생성하며, 설정 시 guestUid와 ceId를 아직 저장되지 않은 경우에만 저장합니다.
         */
        @Volatile
        internal var auth: IxmeRioCommonAuth? = null
            get() {
                // The getter creates an empty auth on demand, so getAuth() does not return null
                // even after setAuth(null).
                if (field == null) {
                    field = IxmeRioCommonAuth()
                }
                return field
            }
            set(value) {
                // guestUid and ceId are written to preferences only when none is stored yet, so
                // later values change only the in-memory auth. Nothing is persisted while
                // atomicContext is null.
                atomicContext.get()?.let { context ->
                    value?.guestUid?.let { guestUid ->
                        if(IxmeRioPreferencesUtilImpl(context).getGuestUid()==null)
                            IxmeRioPreferencesUtilImpl(context).setGuestUid(guestUid)
                    }
                }
                atomicContext.get()?.let { context ->
                    value?.ceId?.let { ceId ->
                        if(IxmeRioPreferencesUtilImpl(context).getCeId()==null)
                            IxmeRioPreferencesUtilImpl(context).setCeId(ceId)
                    }
                }
                field = value
            }

        @Volatile
        internal var adId: String? = null

        private var ixmeRioCommonUser: IxmeRioCommonUser? = null
        internal var customizeData: IxmeRioCommonCustomizeData = IxmeRioCommonCustomizeData()
        private val privateTypefaceLiveData = MutableLiveData<Typeface>()

        val typefaceLiveData: LiveData<Typeface>
            get() = privateTypefaceLiveData


        /**
         * Must hold a context before setAuth runs, or guestUid and ceId are not persisted.
         */
        val atomicContext:AtomicReference<Context?> = AtomicReference(null)

        // Property forms of the getters below, as the SDK's Kotlin callers read them.
        val accessKey: String? @JvmName("accessKeyValue") get() = getAccessKey()
        val authToken: String? @JvmName("authTokenValue") get() = getAuthToken()
        val anonId: String? @JvmName("anonIdValue") get() = getAnonId()
        val ceId: String? @JvmName("ceIdValue") get() = getCeId()
        val guestUid: String? @JvmName("guestUidValue") get() = getGuestUid()
        val adIdentifier: String? @JvmName("adIdentifierValue") get() = getAdIdentifier()
        val utmSource: String? @JvmName("utmSourceValue") get() = getUtmSource()
        val utmMedium: String? @JvmName("utmMediumValue") get() = getUtmMedium()
        val utmCampaign: String? @JvmName("utmCampaignValue") get() = getUtmCampaign()
        val utmContent: String? @JvmName("utmContentValue") get() = getUtmContent()

        /**
         * 유저의 인증 토큰을 제거합니다.
         */
        @JvmStatic
        fun clearAuth() {
            ixmeRioCommonUser = null
            // Only user fields are cleared; accessKey, guestUid, ceId, anonId and UTM values stay.
            auth = getAuth()?.copy(
                userId = null,
                userJWT = null,
                generatedJWT = null
            )
        }

        @JvmStatic
        fun deleteCacheFiles(parent: File): Boolean {
            // Returns false if any entry could not be deleted; entries removed before that stay
            // removed.
            return parent.deleteRecursively()
        }

        /**
         * IxmeRio SDK에서 관리되는 리소스를 해제합니다.
         */
        @JvmStatic
        fun dispose() {
            clearAuth()
        }

        /**
         * 액세스 키를 반환합니다.
         * @return 저장된 액세스 키
         */
        @JvmStatic
        fun getAccessKey(): String? = getAuth()?.accessKey

        /**
         * 광고 식별자를 반환합니다.
         * @return 저장된 광고 식별자
         */
        @JvmStatic
        fun getAdIdentifier(): String? = adId

        /**
         * AnonId를 반환합니다.
         * @return 저장된 anonId
         */
        @JvmStatic
        fun getAnonId(): String? = getAuth()?.anonId

        /**
         * 현재 저장된 IxmeRioCommonAuth 객체를 반환합니다.
         * 없을 경우 새 인스턴스를 생성합니다.
         * @return ixmeRioCommonAuth 객체
         */
        @JvmStatic
        fun getAuth(): IxmeRioCommonAuth? = auth

        /**
         * 인증 토큰을 반환합니다.
         * @return 저장된 인증 토큰
         */
        @JvmStatic
        fun getAuthToken(): String? {
            // userJWT wins over generatedJWT. An empty but non-null userJWT does not fall back, so
            // userJWT "" with a generatedJWT set returns null.
            val token = getAuth()?.userJWT ?: getAuth()?.generatedJWT

            if (token.isNullOrEmpty()) {
                return null
            }
            return token
        }

        /**
         * 캐시 디렉토리를 생성하고 반환합니다.
         * @param context 애플리케이션 컨텍스트
         * @return 생성된 캐시 디렉토리
         */
        @JvmStatic
        fun getCacheDirectory(context: Context): File {
            val dir =
                File(context.cacheDir, "ixmerio_editor_share")
            if (dir.exists().not()) {
                // mkdir creates only the last level and its result is ignored, so the directory is
                // returned even if creation failed.
                dir.mkdir()
            }
            return dir
        }

        /**
         * 캐시 디렉토리의 크기를 바이트 단위로 계산합니다.
         * @param context 애플리케이션 컨텍스트
         * @return 캐시 디렉토리의 총 크기 (바이트)
         */
        @JvmStatic
        fun getCacheDirectoryBytes(context: Context): Long {
            return getCacheDirectoryBytes(getCacheDirectory(context))
        }

        /**
         * CeId를 반환합니다.
         * @return 저장된 ceId
         */
        @JvmStatic
        fun getCeId(): String? = getAuth()?.ceId

        /**
         * 파일 디렉토리를 생성하고 반환합니다.
         * @param context 애플리케이션 컨텍스트
         * @return 생성된 파일 디렉토리
         */
        @JvmStatic
        fun getFileDirectory(context: Context): File {
            val dir =
                File(context.cacheDir, "ixmerio_file")
            // mkdir returns false when the directory already exists, which is ignored here.
            dir.mkdir()
            return dir
        }

        /**
         * 게스트 UID를 반환합니다.
         * @return 저장된 게스트 UID
         */
        @JvmStatic
        fun getGuestUid(): String? {
            // A guest UID is reported only while no user token is set.
            return if (getAuth()?.userJWT.isNullOrEmpty()) {
                getAuth()?.guestUid
            } else {
                null
            }
        }

        /**
         * 설정된 IxmeRioCommonUser 객체를 반환합니다.
         * @return 저장된 유저 객체
         */
        @JvmStatic
        fun getUser(): IxmeRioCommonUser? = ixmeRioCommonUser

        /**
         * 사용자 ID를 반환합니다.
         * @return 저장된 사용자 ID
         */
        @JvmStatic
        fun getUserId(): String? {
            return getAuth()?.userId
        }

        /**
         * UTM 캠페인 값을 반환합니다.
         * @return 저장된 UTM 캠페인 값
         */
        @JvmStatic
        fun getUtmCampaign(): String? {
            return getAuth()?.utmCampaign
        }

        /**
         * UTM 콘텐츠 값을 반환합니다.
         * @return 저장된 UTM 콘텐츠 값
         */
        @JvmStatic
        fun getUtmContent(): String? {
            return getAuth()?.utmContent
        }

        /**
         * UTM 미디움 값을 반환합니다.
         * @return 저장된 UTM 미디움 값
         */
        @JvmStatic
        fun getUtmMedium(): String? {
            return getAuth()?.utmMedium
        }

        /**
         * UTM 소스 값을 반환합니다.
         * @return 저장된 UTM 소스 값
         */
        @JvmStatic
        fun getUtmSource(): String? {
            return getAuth()?.utmSource
        }

        /**
         * 사용자가 로그인되어 있는지 확인합니다.
         * @return 로그인 상태이면 true, 아니면 false
         */
        @JvmStatic
        fun isLoggedIn(): Boolean {
            return getAuthToken() != null
        }

        internal fun makeIxmerioCeId(): String {
            // Current millisecond values lie between 36^7 and 36^8, so the time part is 8 base-36
            // characters, followed by the random part with no separator.
            val epoch = System.currentTimeMillis().toString(36)
            val random = 16.toRandomString()
            return "$epoch$random"
        }

        /**
         * Same time prefix as the ceId, but a hyphen separates it from the random part.
         */
        fun makeIxmerioSeesionId(): String {
            val epoch = System.currentTimeMillis().toString(36)
            val delimiter = "-"
            val random = 8.toRandomString()
            return "$epoch$delimiter$random"
        }

        /**
         * 액세스 키를 설정합니다.
         * @param accessKey 설정할 액세스 키
         */
        @JvmStatic
        fun setAccessKey(accessKey: String?) {
            // Every setter copies the current auth and goes through setAuth, so the first-write
            // rule for guestUid and ceId applies.
            setAuth(getAuth()?.copy(accessKey = accessKey))
        }

        /**
         * AnonId를 설정합니다.
         * @param anonId 설정할 anonId
         */
        @JvmStatic
        fun setAnonId(anonId: String?) {
            setAuth(getAuth()?.copy(anonId = anonId))
        }

        /**
         * 인증 정보를 설정합니다.
         * @param auth 설정할 IxmeRioCommonAuth 객체
         */
        @JvmStatic
        fun setAuth(auth: IxmeRioCommonAuth?) {
            this.auth = auth
        }

        /**
         * 인증 토큰을 설정합니다.
         * @param authToken 설정할 인증 토큰
         */
        @JvmStatic
        fun setAuthToken(authToken: String?) {
            val auth = getAuth()
            IxmeRioCommon.setAuth(
                auth?.copy(userJWT = authToken)
            )
        }

        /**
         * CeId를 설정합니다.
         * @param ceId 설정할 ceId
         */
        @JvmStatic
        internal fun setCeId(ceId: String?) {
            val auth = getAuth()
            setAuth(
                auth?.copy(ceId = ceId)
            )
        }

        /**
         * 커스터마이즈 데이터를 설정합니다.
         * @param data 설정할 커스터마이즈 데이터
         */
        @JvmStatic
        fun setCustomize(data: IxmeRioCommonCustomizeData) {
            customizeData = data
        }

        /**
         * 게스트 UID를 설정합니다.
         * @param guestUid 설정할 게스트 UID
         */
        @JvmStatic
        internal fun setGuestUid(guestUid: String?) {
            setAuth(
                getAuth()?.copy(guestUid = guestUid)
            )
        }

        @JvmStatic
        fun setTextTypeface(typeface: Typeface?){
            // LiveData.setValue must run on the main thread.
            privateTypefaceLiveData.value = typeface
        }

        /**
         * IxmeRioCommonUser 객체 설정과 함께 유저의 인증 토큰을 생성합니다.
         * @param accessKey 엑세스 키
         * @param user 유저 객체
         */
        @JvmStatic
        fun setUser(accessKey: String?, user: IxmeRioCommonUser?) {
            ixmeRioCommonUser = user
            // A null user clears userId and generatedJWT but keeps any userJWT from setAuthToken.
            if(user == null){
                setAuth(
                    getAuth()?.copy(
                        userId = null,
                        generatedJWT = null
                    )
                )
            }else{
                // With no access key, userId is still stored but generatedJWT becomes null, so
                // isLoggedIn then depends on userJWT alone.
                val authToken = accessKey?.let { IxmeRioJWT.make(it, user) }
                setAuth(
                    getAuth()?.copy(
                        userId = user.userId,
                        generatedJWT = authToken
                    )
                )
            }
        }

        /**
         * IxmeRioCommonUser 객체 설정과 함께 유저의 인증 토큰을 생성합니다.
         * @param user 유저 객체
         */
        @JvmStatic
        fun setUser(user: IxmeRioCommonUser?) {
            // Uses the access key present at call time; a later setAccessKey does not regenerate
            // the token.
            IxmeRioCommon.setUser(getAccessKey(), user)
        }

        /**
         * UTM 캠페인 값을 설정합니다.
         * @param utmCampaign 설정할 UTM 캠페인 값
         */
        @JvmStatic
        fun setUtmCampaign(utmCampaign: String?) {
            setAuth(
                getAuth()?.copy(utmCampaign = utmCampaign)
            )
        }

        /**
         * UTM 콘텐츠 값을 설정합니다.
         * @param utmContent 설정할 UTM 콘텐츠 값
         */
        @JvmStatic
        fun setUtmContent(utmContent: String?) {
            setAuth(
                getAuth()?.copy(utmContent = utmContent)
            )
        }

        /**
         * UTM 미디어 값을 설정합니다.
         * @param utmMedium 설정할 UTM 미디어 값
         */
        @JvmStatic
        fun setUtmMedium(utmMedium: String?) {
            setAuth(
                getAuth()?.copy(utmMedium = utmMedium)
            )
        }

        /**
         * UTM 소스 값을 설정합니다.
         * @param utmSource 설정할 UTM 소스 값
         */
        @JvmStatic
        fun setUtmSource(utmSource: String?) {
            setAuth(
                getAuth()?.copy(utmSource = utmSource)
            )
        }

        /**
         * listFiles returns null for unreadable or missing directories, which then add 0 bytes.
         */
        private fun getCacheDirectoryBytes(dir: File): Long {
            var size: Long = 0
            dir.listFiles()?.forEach { file ->
                if (file != null && file.isDirectory) {
                    size += getCacheDirectoryBytes(file)
                } else if (file != null && file.isFile) {
                    size += file.length()
                }
            }
            return size
        }
    }
}
