package cloud.ixmerio.sdk.shorts

/** The host's listener for clicks on a shortform's banners (see [IxmeRioShortformHandler.getOnClickBannerListener]). */
interface IxmeRioShortformUrlListener

/** The host's listener for clicks on a shortform's products (see [IxmeRioShortformHandler.getOnClickProductListener]). */
interface IxmeRioShortformProductListener
