/*
 * Bundles several widget actions into one parcelable action. Writing stores the count and then
 * each action as a parcelable. Reading rebuilds them in the same order.
 */
package app.action

import android.os.Parcel
import android.os.Parcelable
import app.widget.WidgetActionBase

class ActionGroup(
    vararg val actions: WidgetActionBase,
) : WidgetActionBase, Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each action must also implement Parcelable, or the cast throws ClassCastException. The count
     * goes first so createFromParcel knows how many entries follow.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(actions.size)
            actions.forEach {
                dest.writeParcelable(it as Parcelable, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<ActionGroup> {
        override fun createFromParcel(parcel: Parcel): ActionGroup {
            // The reads must mirror writeToParcel exactly: first the count, then that many
            // parcelables, all loaded with this class's class loader.
            val size = parcel.readInt()
            val actions = arrayOfNulls<WidgetActionBase>(size)
            for (index in 0 until size) {
                actions[index] =
                    parcel.readParcelable<Parcelable>(ActionGroup::class.java.classLoader) as WidgetActionBase?
            }
            @Suppress("UNCHECKED_CAST")
            val readActions = actions as Array<WidgetActionBase>
            return ActionGroup(*readActions)
        }

        override fun newArray(size: Int): Array<ActionGroup?> {
            return arrayOfNulls(size)
        }
    }
}
