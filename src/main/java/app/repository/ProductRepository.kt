package app.repository

/**
 * The point (e-money) repository (implemented by PointRepositoryImpl): issues the points of an
 * issuance rule to the signed-in member.
 */
interface ProductRepository {
    /** Issues the points of rule [target] (POST emoney-issuance-rules/{rule_sno}/issue/). */
    suspend fun registerPoint(target: Long)
}
