/*
 * Builds request URLs and placeholder values from app, device and user data.
 * appendDefaultQueryParameter and getSupportUrl both go through appendAoParameters, which adds the
 * device parameters from RequestParamsBuilder as query parameters. The support URL then also gets
 * the session parameters. toHash instead returns a map from brace-wrapped tokens to current values
 * from the parameter, user and ad ID repositories.
 */
package co.vellezo.offerwall.core

import android.net.Uri
import co.vellezo.offerwall.core.data.repo.GoogleAdIdRepository
import co.vellezo.offerwall.core.data.repo.ParameterRepository
import co.vellezo.offerwall.core.data.repo.UriHandlerRepository
import co.vellezo.offerwall.core.data.repo.UserRepository
import kotlinx.serialization.json.jsonPrimitive

internal class UriHandlerRepositoryImpl(
    private val parameterRepository: ParameterRepository,
    private val userRepository: UserRepository,
    private val googleAdIdRepository: GoogleAdIdRepository,
) : UriHandlerRepository {

    /**
     * Each value must be a JSON primitive. Its content, without JSON quotes, is appended after the
     * builder's existing parameters, so keys already present are not replaced.
     */
    private suspend fun Uri.Builder.appendAoParameters(): Uri.Builder = apply {
        RequestParamsBuilder.buildDeviceParams().forEach {
            appendQueryParameter(it.key, it.value.jsonPrimitive.content)
        }
    }

    override suspend fun appendDefaultQueryParameter(url: String): String {
        return Uri.parse(url).buildUpon().appendAoParameters().toString()
    }

    override suspend fun getSupportUrl(): String {
        val baseUri = VellezoCore.aoServer.supportUrl
        val uri = Uri.parse(baseUri).buildUpon().appendAoParameters()
        RequestParamsBuilder.buildSessionParams().forEach {
            uri.appendQueryParameter(it.key, it.value.jsonPrimitive.content)
        }

        return uri.toString()
    }

    override suspend fun toHash(): Map<String, String> {
        val adId = googleAdIdRepository.getGoogleAdId()
        // Limit-ad-tracking becomes the string "1" when enabled and "0" otherwise.
        val isLat = if (googleAdIdRepository.isLimitAdTrackingEnabled()) "1" else "0"
        // A null uid, app ID or module field maps to an empty string, and one ad ID fills both the
        // GOOGLE_AD_ID and ADVERTISING_ID tokens.
        return hashMapOf(
            "{OS_VER}" to parameterRepository.osVersion,
            "{SDK_VER}" to parameterRepository.sdkVersion,
            "{PACKAGE_NAME}" to parameterRepository.packageName,
            "{APP_VER}" to parameterRepository.versionName,
            "{UID}" to (userRepository.uid ?: ""),
            "{APP_ID}" to (parameterRepository.appId ?: ""),
            "{DEVICE_MODEL}" to parameterRepository.deviceModel,
            "{DEVICE_BRAND}" to parameterRepository.deviceBrand,
            "{GOOGLE_AD_ID}" to adId,
            "{ADVERTISING_ID}" to adId,
            "{IS_LAT}" to isLat,
            "{KEY}" to "KEY",
            "{PUB_APP_MODULE_VER}" to (parameterRepository.pubAppModuleVersion ?: ""),
            "{PUB_APP_MODULE_NAME}" to (parameterRepository.pubAppModuleName ?: ""),
        )
    }

}
