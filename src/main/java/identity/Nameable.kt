package identity

interface Nameable {
    /**
     * The display name; implementations override it as a property.
     */
    val name: String
}
