package app.deeplink5

/**
 * The actions an "ably://action/<path>" link runs in DeepLinkActivity, each with the query keys
 * it reads ("destination": the link opened when the action is done).
 */
enum class DeepLinkActionType(val definition: Definition) {
    REDEEM_COUPON(Definition("coupon_redeem", listOf("coupon_sno[]", "destination"))),
    ISSUE_POINT(Definition("point_issue", listOf("rule_sno", "destination"))),
    NOTIFICATION(Definition("notification", listOf("event_sno", "destination"))),
    ;

    /** The link's path (without the leading slash) and the query keys taken from it. */
    class Definition(val path: String, val queryKeys: List<String>?)
}
