/*
 * Advances the cursor each call, returning it until no rows remain.
 */
package app.gallery

import android.database.Cursor

class CursorNext(
    val cursor: Cursor,
) : () -> Cursor?
{
    override operator fun invoke(): Cursor?
    {
        return if (cursor.moveToNext()) cursor else null
    }
}
