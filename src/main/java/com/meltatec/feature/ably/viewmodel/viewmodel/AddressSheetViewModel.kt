package com.meltatec.feature.ably.viewmodel.viewmodel

/** The address list's add sheet is the address form. */
typealias AddressSheetViewModel = AddressAddViewModel
