/*
 * Wraps a callback that handles one kind of aim.
 */
package screen

import aim.Aim

class AimHandler<T : Aim>(val handler: (T) -> Unit)
