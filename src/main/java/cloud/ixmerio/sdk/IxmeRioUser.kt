/*
 * Holds user details set by the host app and converts them into the common user model.
 */
package cloud.ixmerio.sdk

import androidx.annotation.Keep

import cloud.ixmerio.sdk.common.IxmeRioCommonUser

@Keep
data class IxmeRioUser(
    var userId:String? = "",
    var userName:String? = null,
    var age: Int? = null,
    var gender: IxmeRioUserGender? = IxmeRioUserGender.Neutral,
){
    var userScore: Int? = null

    val customParameters = LinkedHashMap<String,String>()

    fun addCustomParameter(key:String,value:String){
        // Reusing a key replaces its value but keeps its original insertion position.
        customParameters[key] = value
    }

    fun toCommonUser(): IxmeRioCommonUser {
        // A null userId becomes an empty string; a null gender stays null rather than Neutral.
        return IxmeRioCommonUser(
            userId = userId ?: "", userName = userName, age = age, gender = gender?.toCommonUserGender(),userScore = userScore, custom = customParameters)
    }
}
