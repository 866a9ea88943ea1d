package app.di

/**
 * The app module's own APIs (com.garlatec.android.datasource.api and repository.api, such as ReviewAPI), created over
 * [AppModule.provideLegacyRetrofit] on the graph's client: their DTOs lie outside the packages that the graph's
 * ValidatingConverterFactory lets through and carry no RuntimeKeep.
 */
object LegacyApi {

    fun <T> create(component: AppComponent, api: Class<T>): T =
        AppModule.provideLegacyRetrofit(component.okHttpClient.get()).create(api)
}
