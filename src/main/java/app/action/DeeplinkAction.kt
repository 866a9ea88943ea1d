/*
 * A widget action that carries one deeplink string. It is parceled as that single string.
 */
package app.action

import android.os.Parcel
import android.os.Parcelable
import app.widget.WidgetActionBase

class DeeplinkAction(
    val deeplink: String,
) : WidgetActionBase, Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(deeplink)
    }

    companion object CREATOR : Parcelable.Creator<DeeplinkAction> {
        /**
         * If the parcel holds a null string at this position, the !! throws a
         * NullPointerException. A missing deeplink is therefore never accepted.
         */
        override fun createFromParcel(parcel: Parcel): DeeplinkAction {
            return DeeplinkAction(
                deeplink = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<DeeplinkAction?> {
            return arrayOfNulls(size)
        }
    }
}
