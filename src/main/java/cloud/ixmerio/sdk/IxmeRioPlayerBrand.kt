/*
 * Brand name, identifier and image URL, which Gson fills from the brandName, brandIdentifier and
 * brandImageUrl JSON keys.
 */
package cloud.ixmerio.sdk

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class IxmeRioPlayerBrand(

    @SerializedName("brandName")
    val name: String?,
    @SerializedName("brandIdentifier")
    val identifier: String?,
    @SerializedName("brandImageUrl")
    val imageUrl: String?,
)
