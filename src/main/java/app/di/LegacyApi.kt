package app.di

/**
 * The app module's own APIs (com.garlatec.android.datasource.api and repository.api, such as ReviewAPI), created over
 * the graph's one [AppComponent.legacyRetrofit] ([AppModule.provideLegacyRetrofit]): their DTOs lie outside the packages that the graph's
 * ValidatingConverterFactory lets through and carry no RuntimeKeep.
 */
object LegacyApi {

    fun <T> create(component: AppComponent, api: Class<T>): T =
        component.legacyRetrofit.get().create(api)
}
