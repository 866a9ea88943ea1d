package cloud.ixmerio.sdk

/**
 * ixmerio sdk에서 play 이전에 속해야만 동작 가능한 함수들에 붙는 어노테이션.
 */
@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
@Target(
    AnnotationTarget.FUNCTION
)
/**
 * BINARY retention keeps it in class files but hides it from runtime reflection.
 */
annotation class RequireBeforePlay
