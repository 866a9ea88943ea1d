package app.lazylist

class GridItemKeyFactory(val itemKey: Int) : Function1<z1.w_2, z1.c_2> {
  /**
   * The key depends only on itemKey. The scope argument is never read.
   */
  override fun invoke(
    lazyGridItemSpanScope: z1.w_2,
  ): z1.c_2 = z1.c_2(z1.r0_2.a(itemKey))
}
