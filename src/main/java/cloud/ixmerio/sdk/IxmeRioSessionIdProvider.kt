/*
 * Function object returning IxmeRioCommon.makeIxmerioSeesionId() each time it is invoked.
 */
package cloud.ixmerio.sdk

import cloud.ixmerio.sdk.common.IxmeRioCommon

internal object IxmeRioSessionIdProvider : () -> String {
    override fun invoke(): String = IxmeRioCommon.makeIxmerioSeesionId()
}
