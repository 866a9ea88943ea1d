package initializer

/**
 * One start-up step of the application; the graph hands the application the set of them. Nothing
 * in the program calls a member of it yet.
 */
interface AppInitializer
