/*
 * Declares ScreenBase as an AbstractHolder subclass that adds no members of its own.
 */
package screen2

import br.AbstractHolder

class ScreenBase : AbstractHolder()
