package category

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.json.DefaultGsonProvider
import com.garlatec.android.datasource.api.SectionAPI
import com.garlatec.android.domain.dto.ALL_CATEGORY_SNO
import com.garlatec.android.domain.dto.Goods
import com.garlatec.android.domain.dto.section.typedSection.GoodsListSection
import dagger.android.HasAndroidInjector
import databinding.FragmentShakCategoryPageBinding
import fragment.BaseFragment
import javax.inject.Inject
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.ErrorLogger

/**
 * A page of the fast-delivery (shak) category screen: the fast-delivery goods of one category
 * (shak_delivery/goods/), a page at a time by the backend's next token. The goods are those of the
 * goods-list sections of each page, as the department goods list shows them; the page's other
 * legacy section kinds have no renderer in the app.
 */
class CategoryPage : BaseFragment<FragmentShakCategoryPageBinding>() {

    @Inject
    lateinit var sectionApi: SectionAPI

    /** The category asked for; the all-category sentinel asks for none. */
    private val categorySno: Long? by lazy {
        requireArguments().getLong(ARG_CATEGORY_SNO).takeIf { it != ALL_CATEGORY_SNO }
    }

    private val gson = DefaultGsonProvider().invoke()

    private val adapter = CategoryGoodsAdapter { loadNext() }

    /** The goods loaded so far; kept while the pager drops and remakes the page's view. */
    private var goods: List<Goods> = emptyList()

    /** The next page's token; null before the first page and after the last one. */
    private var nextToken: String? = null

    private var firstPageLoaded = false

    private var loading: Job? = null

    override fun onAttach(context: Context) {
        // The screen's fragment injector (dagger.android) fills the page's fields.
        (requireActivity() as HasAndroidInjector).androidInjector().inject(this)
        super.onAttach(context)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentShakCategoryPageBinding =
        FragmentShakCategoryPageBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireBinding().recyclerView.layoutManager = GridLayoutManager(requireContext(), SPAN_COUNT)
        requireBinding().recyclerView.adapter = adapter
        adapter.submitList(goods)
        if (!firstPageLoaded) load(null)
    }

    override fun onDestroyView() {
        requireBinding().recyclerView.adapter = null
        super.onDestroyView()
    }

    private fun loadNext() {
        val token = nextToken ?: return
        if (loading?.isActive == true) return
        load(token)
    }

    private fun load(token: String?) {
        loading?.cancel()
        loading = viewLifecycleOwner.lifecycleScope.launch {
            runCatching {
                withContext(Dispatchers.IO) {
                    val response = sectionApi.getShakDeliverySection(categorySno, token).execute()
                    check(response.isSuccessful) { response.message() }
                    checkNotNull(response.body())
                }
            }.onSuccess { page ->
                val pageGoods = page.components
                    .filter { it.type?.sectionClass == GoodsListSection::class.java }
                    .flatMap { gson.fromJson(it.entity, GoodsListSection::class.java).itemList.map { item -> item.item } }
                goods = if (token == null) pageGoods else goods + pageGoods
                nextToken = page.nextToken
                firstPageLoaded = true
                adapter.submitList(goods)
            }.onFailure { if (it !is CancellationException) ErrorLogger.error(it, "shak category $categorySno") }
        }
    }

    companion object {
        private const val ARG_CATEGORY_SNO = "category_sno"
        private const val ARG_TITLE = "title"
        private const val SPAN_COUNT = 2

        /** The page of category [categoryId], titled [title] in the pager. */
        fun create(categoryId: Long, title: String): CategoryPage =
            CategoryPage().apply { arguments = bundleOf(ARG_CATEGORY_SNO to categoryId, ARG_TITLE to title) }
    }
}
