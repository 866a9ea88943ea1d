/*
 * Handles calls on the InstalledPackageDao proxy. Each call renders its method's @Query text into
 * SQL with the arguments as literals and stores that SQL in holder.query. It then returns Unit or
 * a new instance of the return type.
 */
package co.vellezo.offerwall.core

import co.vellezo.offerwall.core.ext.Query
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method

// Fills the ":name" placeholders of the @Query value with the call arguments and stores the result on the holder.
internal class QueryInvocationHandler(
    private val holder: InstallPackageDbHelper
) : InvocationHandler {

    override fun invoke(proxy: Any?, method: Method, args: Array<out Any>?): Any? {
        val annotation = method.getAnnotation(Query::class.java)
            ?: throw IllegalStateException("@Query annotation not founded.")

        var query = annotation.value
        val placeholder = ":[a-zA-Z_][a-zA-Z0-9_]*".toRegex()
        // Collects distinct names in order of first appearance, so a name used twice counts once
        // and needs only one argument.
        val matched = placeholder
            .findAll(query)
            .map { it.value.substring(1) }
            .toSet()

        check(args != null && matched.size == args.size) {
            val size = args?.size ?: 0
            "Invalid number of arguments. Expected ${matched.size} but got $size."
        }

        val names = matched.toList()
        // Arguments bind by position to names in order of first appearance. In "... :pkg ... :ts
        // ... :pkg", args[0] fills both :pkg and args[1] fills :ts.
        query = placeholder.replace(query) { match ->
            SqlLiteral.toSqlLiteral(args[names.indexOf(match.value.substring(1))])
        }

        holder.query = query

        val returnType = method.returnType
        if (returnType == Void::class.java || returnType == Void.TYPE || returnType == Unit::class.java) {
            return Unit
        }
        // Other return types get a new instance from their no-arg constructor, which throws if the
        // type has none.
        return method.returnType.getDeclaredConstructor().newInstance()
    }
}
