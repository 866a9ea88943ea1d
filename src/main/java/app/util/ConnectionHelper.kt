/*
 * Registers with PipHelper a CouponDownloadNotifier built from the given connection.
 */
package app.util

import app.notify.BannerLayoutBlock
import app.notify.Connection
import app.notify.CouponDownloadNotifier
import pictureinpicture.PipHelper

fun BannerLayoutBlock.install(connection: Connection) {
    PipHelper.register(CouponDownloadNotifier(connection))
}
