package app.folder

/**
 * Returns the same span, 3, for every item, whatever the scope.
 */
public class FullLineSpanProvider : Function1<z1.w_2, z1.c_2> {
    public override fun invoke(scope: z1.w_2): z1.c_2 {
        val span = z1.r0_2.a(3)
        return z1.c_2(span)
    }
}
