package cloud.ixmerio.sdk.common.utils

import android.util.Base64

import androidx.annotation.Keep

import cloud.ixmerio.sdk.common.IxmeRioCommon
import cloud.ixmerio.sdk.common.IxmeRioCommonError
import cloud.ixmerio.sdk.common.IxmeRioCommonErrorData
import cloud.ixmerio.sdk.common.IxmeRioCommonUser

import java.sql.Timestamp
import java.util.TreeMap

import kotlin.jvm.JvmField

import org.json.JSONObject

/**
 * IxmeRioJWT는 JSON Web Token (JWT) 생성 및 관리 기능을 제공하는 클래스입니다.
 *
 * 사용자 데이터 및 헤더/페이로드 정보를 기반으로 JWT 문자열을 생성하는 메서드를 제공하며,
 * Base64 인코딩과 JSON 직렬화 등을 통해 토큰을 구성합니다.
 */
class IxmeRioJWT {

    companion object {
        /**
         * 주어진 사용자 데이터(IxmeRioCommonUser)를 바탕으로 JWT 문자열을 생성합니다.
         *
         * @param userData 사용자 정보를 포함하는 IxmeRioCommonUser 객체.
         * @return 생성된 JWT 문자열.
         * @throws IxmeRioCommonError 액세스 키가 초기화되지 않은 경우 발생하는 예외.
         */
        @JvmStatic
        @Throws(IxmeRioCommonError::class)
        fun make(userData : IxmeRioCommonUser): String {
            // A missing access key throws before any payload is built.
            return make(accessKey = IxmeRioCommon.accessKey?:throw IxmeRioCommonError(IxmeRioCommonErrorData.NOT_INITIALIZED_ACCESS_KEY), userData = userData)
        }

        /**
         * 주어진 헤더와 페이로드를 기반으로 JWT 문자열을 생성합니다.
         * 헤더 및 페이로드는 Base64로 인코딩 후 결합되어 최종 JWT 문자열이 만들어집니다.
         *
         * @param header JWT 헤더 데이터.
         * @param payload JWT 페이로드 데이터.
         * @return 생성된 JWT 문자열.
         */
        @JvmStatic
        internal fun make(header: Header, payload: Payload): String {
            return buildString {
                // The header JSON is Base64 encoded on one line with '=' padding stripped. For
                // example, the 13-byte {"typ":"JWT"} encodes to 20 characters and loses two '=' to
                // give 18.
                append(JSONObject(header.data).toString().toByteArray().let { Base64.encodeToString(it, Base64.NO_WRAP) }.replace("=", ""))
                append('.')
                append(with(payload.data.toMutableMap()) {
                    // iat is in seconds since the epoch and is added only when the caller has not
                    // supplied one.
                    if (!containsKey("iat")) put("iat", Timestamp((System.currentTimeMillis() / 1000)).time)
                    // TreeMap sorts the keys, so the payload JSON always lists them
                    // alphabetically.
                    TreeMap(this)
                }.let { JSONObject(it as Map<*, *>).toString().toByteArray().let { Base64.encodeToString(it, Base64.NO_WRAP) }.replace("=", "") })
                // The token ends with a bare '.', so the third segment is empty.
                append('.')
            }
        }

        /**
         * 액세스 키와 사용자 데이터를 기반으로 JWT 문자열을 생성합니다.
         *
         * @param accessKey JWT 생성을 위한 액세스 키.
         * @param userData 사용자 정보를 포함하는 IxmeRioCommonUser 객체.
         * @return 생성된 JWT 문자열.
         */
        @JvmStatic
        fun make(accessKey: String, userData: IxmeRioCommonUser): String {
            return mutableMapOf<String, Any>(
                "userId" to userData.userId,
            ).apply {
                // Absent optional fields are left out of the payload rather than sent as null.
                userData.userName?.let { put("userName", it) }
                userData.age?.let { put("age", it) }
                userData.gender?.let { put("gender", it.text) }
                userData.userScore?.let { put("userScore", it) }
            }.plus(
                "accessKey" to accessKey
            ).toMutableMap().apply {
                // Custom entries are added last, so a custom key overrides a same-named field,
                // including userId and accessKey.
                userData.custom?.forEach { (key, value) -> if (value != null) put(key, value) }
            }.let { Payload(it) }.let { make(it) }
        }

        /**
         * 주어진 페이로드를 사용하여 JWT 문자열을 생성합니다.
         * 기본적으로 사용되는 헤더는 "typ"가 "JWT"인 값입니다.
         *
         * @param payload JWT 페이로드 데이터.
         * @return 생성된 JWT 문자열.
         */
        @JvmStatic
        internal fun make(payload: Payload): String {
            return make(header = Header(mapOf("typ" to "JWT")), payload = payload)
        }
    }

    /**
     * JWT 헤더 데이터를 담는 데이터 클래스.
     *
     * @param data 헤더의 키-값 쌍으로 구성된 데이터 맵.
     */
    @Keep
    data class Header(@JvmField val data: Map<String, Any> )

    /**
     * JWT 페이로드 데이터를 담는 데이터 클래스.
     *
     * @param data 페이로드의 키-값 쌍으로 구성된 데이터 맵.
     */
    @Keep
    data class Payload(@JvmField val data: Map<String, Any> )
}
