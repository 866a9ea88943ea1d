package app.config2

import android.content.Context
import android.content.pm.PackageManager
import com.garlatec.android.R

/**
 * The app's strings read from the application's resources; getLocalizedName reads a value the
 * manifest declares as application meta-data under that name (empty when none is declared).
 */
class AppResourceStrings(private val context: Context) : ResourceStrings {
    override fun getString(id: Int): String = context.getString(id)

    override fun formatString(id: Int, vararg args: Any): String = context.getString(id, *args)

    override fun getLocalizedName(name: String): String =
        context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            .metaData?.getString(name).orEmpty()

    // The emoji sheet's code points.
    override fun getAllStrings(): Array<String> = context.resources.getStringArray(R.array.emojis)
}
