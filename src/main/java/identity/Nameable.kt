package identity

interface Nameable {
    /**
     * Implementations supply the display name through this getter-style method.
     */
    fun getName(): String
}
