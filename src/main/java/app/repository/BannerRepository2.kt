package app.repository

interface BannerRepository2 {
    /**
     * Every call suspends and returns Any?, so cast the result before use.
     */
    suspend fun loadBanners(): Any?
    suspend fun loadBanner(id: Long): Any?
    suspend fun saveBanner(): Any?
    suspend fun updateBanner(id: Long, isActive: Boolean): Any?
}
