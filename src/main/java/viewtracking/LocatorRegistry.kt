package viewtracking

/**
 * Registry for view target resolution strategies.
 *
 * Lazily provides the factory that builds the default locators, which include
 * framework-specific locators (e.g., Compose) alongside the standard Android View locator.
 */
internal object LocatorRegistry {
    /**
     * Holds the factory object; invoke it with a logger to build the list.
     */
    val defaultLocators by lazy { DefaultLocators }
}
