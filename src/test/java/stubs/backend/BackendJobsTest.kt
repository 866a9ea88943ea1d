package stubs.backend

import app.di.AppModule
import app.json.JsonUtils
import backend.BackendServer
import com.garlatec.android.util.exception.ResponseKnownException
import com.google.gson.reflect.TypeToken
import com.meltatec.arch.user.data.api.UserAPI
import com.meltatec.feature.ably.data.api.CouponAPI
import com.meltatec.feature.ably.data.api.FenbeRiaAPI
import com.meltatec.feature.ably.data.api.GoodsAPI
import com.meltatec.feature.ably.data.api.GoodsDetailAPI
import com.meltatec.feature.ably.data.api.OptionAPI
import com.meltatec.feature.ably.data.api.ScreenAPI
import com.meltatec.feature.ably.data.api.SearchKeywordAPI
import com.meltatec.feature.ably.data.dao.section.ResponseComponentList
import com.meltatec.feature.ably.data.impl.CartApiClient
import com.meltatec.feature.ably.domain.dto.ChosenOption
import com.meltatec.feature.ably.domain.dto.component.GoodsListComponent
import component.convert.toComponent
import kotlinx.coroutines.runBlocking
import network.ApiProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test

/** The backend stand-in (stubs/backend) through the app's own Retrofit interfaces, built as the app's graph builds them. */
class BackendJobsTest {
    private val server = BackendServer()
    private lateinit var api: ApiProvider

    @Before
    fun start() {
        server.start(0)
        api = AppModule.provideApiProvider(AppModule.provideRetrofit(AppModule.provideOkHttpClient(emptyList())))
    }

    @After
    fun stop() = server.stop()

    private fun searchResult(query: String): List<String> = runBlocking {
        val body = api.create(ScreenAPI::class.java).screens("SEARCH_RESULT", null, mapOf("query" to query)).string()
        val screen = JsonUtils.fromJsonString(body, object : TypeToken<ResponseComponentList>() {}.type) as ResponseComponentList
        screen.components.mapNotNull { it.toComponent() }.filterIsInstance<GoodsListComponent<*, *, *, *>>()
            .flatMap { list -> list.itemList.map { it.item.name } }
    }

    @Test
    fun searchReturnsTheGoodsMatchingTheKeyword() {
        val names = searchResult("자켓")
        assertTrue(names.toString(), names.isNotEmpty() && names.all { "자켓" in it })
        assertTrue(searchResult("없는검색어").isEmpty())
        // The searches now lead the popular keywords that the search screen reads next.
        val popular = runBlocking { api.create(SearchKeywordAPI::class.java).getPopularQuery(0) }
        assertEquals("자켓", popular.queries.first().keyword)
    }

    @Test
    fun aCartAdditionShowsInTheNextCartReads() = runBlocking {
        val cart = CartApiClient(api)
        val options = api.create(OptionAPI::class.java)
        val colour = options.getOption(50001L, 1, null).optionComponents.first()
        val leaf = options.getOption(50001L, 2, colour.goodsOptionSno).optionComponents.first { it.isFinalDepth }
        val chosen = ChosenOption(leaf.goodsOption!!, ea = 1, deliveryType = leaf.deliveryType, standardDeliveryMessage = null, deliveryLeadDays = null)
        val before = cart.mergeRanking(50001L, emptyList(), emptyList())
        assertTrue(before.steps!!.none { it.isUsable })

        val added = cart.filterRanking(50001L, listOf(chosen), false)
        assertEquals(1, added.cartsCount)
        val again = cart.filterRanking(50001L, listOf(chosen), false)
        assertEquals(1, again.cartsCount)
        assertEquals(2, again.addedCarts.single().count)
        assertEquals(1, api.create(UserAPI::class.java).getUser()!!.cartsCount)

        // The cart's lines now reach the goods' coupons' minimum order amounts (2 x 22,000).
        val after = cart.mergeRanking(50001L, again.addedCarts.map { it.cartSno }, emptyList())
        assertTrue(after.steps.toString(), after.steps!!.all { it.isUsable })
        val progress = cart.rankItems(emptyList(), again.addedCarts)
        assertEquals(progress.guides.single().progressBar.total, progress.guides.single().progressBar.end)
    }

    @Test
    fun aCouponDownloadMarksItDownloadedInTheNextList() = runBlocking {
        val coupons = api.create(CouponAPI::class.java)
        val first = coupons.getGoodsCouponList(50001L, null)
        assertTrue(first.isNotEmpty() && first.none { it.isIssued })
        coupons.downloadCoupon(first[0].sno)
        val next = coupons.getGoodsCouponList(50001L, null).associate { it.sno to it.isIssued }
        assertEquals(true, next[first[0].sno])
        assertEquals(first.size - 1, next.values.count { !it })
        val twice = runCatching { coupons.downloadCoupon(first[0].sno) }.exceptionOrNull()
        assertEquals(409, (twice as ResponseKnownException).statusCode)
    }

    @Test
    fun aLikeToggles() = runBlocking {
        val likes = api.create(FenbeRiaAPI::class.java)
        val body = { api.createRequestBody(mapOf("folder_sno" to 0L)) }
        val on = likes.postLike(50002L, body())
        assertEquals(50002L, on.like?.goodsSno)
        // The unlike answers the like it removed (the app marks it unliked), then there is none.
        val off = likes.deleteLike(50002L, body())
        assertEquals(on.like, off.like)
        assertEquals(on.likesCount - 1, off.likesCount)
        assertEquals(null, likes.deleteLike(50002L, body()).like)
    }

    @Test
    fun goodsListsPageAndUnknownIdsAnswerNotFound() = runBlocking {
        val goods = api.create(GoodsAPI::class.java)
        val seen = ArrayList<Long>()
        var page = goods.getGoodsList(null, null, null, emptyMap())
        while (page.goods.isNotEmpty()) {
            seen += page.goods.map { it.sno }
            page = goods.getGoodsList(null, seen.last(), null, emptyMap())
        }
        assertEquals(server.store.goods.size, seen.toSet().size)
        assertEquals(seen.size, seen.toSet().size)
        val filtered = goods.getGoodsList("low_price", null, null, mapOf("category_sno" to 1)).goods
        assertTrue(filtered.isNotEmpty() && filtered.zipWithNext().all { (a, b) -> a.price <= b.price })

        val missing = runCatching { api.create(GoodsDetailAPI::class.java).getDetail(1L, null) }.exceptionOrNull()
        assertEquals(404, (missing as ResponseKnownException).statusCode)
        assertEquals("NOT_FOUND", missing.detail?.code)
        assertFalse(server.store.goodsBySno.containsKey(1L))
    }
}
