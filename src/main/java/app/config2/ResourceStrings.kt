/*
 * Declares string resource lookups by integer id, formatted with arguments, by name, or all
 * together.
 */
package app.config2

/** Provides access to string resources. */
public interface ResourceStrings {
    public fun getString(id: Int): String

    public fun formatString(id: Int, vararg args: Any): String

    public fun getLocalizedName(name: String): String

    public fun getAllStrings(): Array<String>
}
