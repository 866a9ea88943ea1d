package goodsdetail.ui

import affiliate.viewmodel.AffiliateFloatingUi

fun AffiliateFloatingUi.showSheet() {
    // Shows the sheet; unlike the click action, sends no analytics event.
    sheet.setVisible(true)
}
