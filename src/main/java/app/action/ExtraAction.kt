/*
 * A widget action that carries an analytics screen, an analytics event and a Bundle of extras. All
 * three are parceled in a fixed order.
 */
package app.action

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import analytics.AnalyticsEvent
import analytics.AnalyticsScreen
import app.widget.WidgetActionBase

class ExtraAction(
    val type: AnalyticsScreen,
    val kind: AnalyticsEvent,
    val extras: Bundle,
) : WidgetActionBase, Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            // Both enums are stored by constant name and restored with valueOf. Renaming or
            // removing a constant makes old parcels throw IllegalArgumentException. The three
            // writes must stay in the same order as the reads in createFromParcel.
            writeString(type.name)
            writeString(kind.name)
            writeBundle(extras)
        }
    }

    companion object CREATOR : Parcelable.Creator<ExtraAction> {
        override fun createFromParcel(parcel: Parcel): ExtraAction {
            return ExtraAction(
                type = AnalyticsScreen.valueOf(parcel.readString()!!),
                kind = AnalyticsEvent.valueOf(parcel.readString()!!),
                extras = parcel.readBundle(ExtraAction::class.java.classLoader)!!
            )
        }

        override fun newArray(size: Int): Array<ExtraAction?> {
            return arrayOfNulls(size)
        }
    }
}
