/*
 * A singleton that equals only itself, with a fixed hash code and the name Prod.
 */
package app.config2

public object ProdEnvironment {
    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is ProdEnvironment
    }

    public override fun hashCode(): Int = -966810259

    public override fun toString(): String = "Prod"
}
