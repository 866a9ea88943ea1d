/*
 * Wraps one typed list entry with an optional component id, key, refresh count and display
 * callback. Equality and hashing cover those six fields, and each item gets a creation index from
 * a shared counter.
 */
package viewitem

class ViewItem<TYPE : Enum<TYPE>, T : Any>(
    val type: TYPE,
    val item: T,
    val componentId: Long? = null,
    val key: Any? = null,
    val refreshCount: Int = 0,
    val onInjectDisplay: (() -> Unit)? = null,
) {
    companion object {
        /**
         * Shared by every ViewItem, incremented on each construction and never reset here.
         */
        var instanceCount = 0
    }

    // Creation order of this item; not part of equality
    val index = instanceCount++

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ViewItem<*, *>) return false

        if (type != other.type) return false
        if (item != other.item) return false
        if (componentId != other.componentId) return false
        if (key != other.key) return false
        if (refreshCount != other.refreshCount) return false
        if (onInjectDisplay != other.onInjectDisplay) return false

        return true
    }

    /**
     * Hashes the same fields as equals, so items that are equal get equal hashes.
     */
    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + item.hashCode()
        result = 31 * result + (componentId?.hashCode() ?: 0)
        result = 31 * result + (key?.hashCode() ?: 0)
        // Raising refreshCount changes both equality and hash, so an otherwise identical item
        // counts as different.
        result = 31 * result + (refreshCount.hashCode())
        result = 31 * result + (onInjectDisplay?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ViewItem(type=$type, item=$item, componentId=$componentId, key=$key, refreshCount=$refreshCount, onInjectDisplay=$onInjectDisplay)"
    }
}
