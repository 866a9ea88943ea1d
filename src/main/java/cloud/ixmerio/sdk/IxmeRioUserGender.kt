/*
 * Maps each user gender, with its one-letter code, one to one onto the common gender enum.
 */
package cloud.ixmerio.sdk

import androidx.annotation.Keep

import cloud.ixmerio.sdk.common.IxmeRioCommonUserGender

@Keep
enum class IxmeRioUserGender(val value: String) {
    Male("m"),
    Female("f"),
    Neutral("n");

    fun toCommonUserGender() : IxmeRioCommonUserGender{
        // A new constant needs its own branch here to compile.
        return when(this){
            Male -> IxmeRioCommonUserGender.MALE
            Female -> IxmeRioCommonUserGender.FEMALE
            Neutral -> IxmeRioCommonUserGender.NEUTRAL
        }
    }
}
