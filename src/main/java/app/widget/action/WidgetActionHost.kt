/*
 * Gives the action dispatcher the tracker that extra actions log to.
 */
package app.widget.action

import analytics3.CompositeTracker

interface WidgetActionHost {

    val tracker: CompositeTracker
}
