/*
 * Copies a SkinCategory's sno and name into a CacheSkinCategory.
 */
package app.user.cache2

import com.meltatec.arch.user.entity.SkinCategory

fun SkinCategory.toCacheSkinCategory(): CacheSkinCategory {
    return CacheSkinCategory(
        sno = sno,
        name = name
    )
}
