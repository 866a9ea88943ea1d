package banner

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import bannermodel.BannerViewModel
import com.bumptech.glide.Glide
import javax.inject.Inject

/**
 * The banner list's rows: each banner of [viewModel] as its image, the full width of the list.
 */
class BannerAdapter(private val viewModel: BannerViewModel) :
    RecyclerView.Adapter<BannerAdapter.BannerViewHolder>() {

    class BannerViewHolder(val imageView: ImageView) : RecyclerView.ViewHolder(imageView)

    override fun getItemCount(): Int = viewModel.banners.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder =
        BannerViewHolder(
            ImageView(parent.context).apply {
                layoutParams = RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                adjustViewBounds = true
            }
        )

    override fun onBindViewHolder(holder: BannerViewHolder, position: Int) {
        Glide.with(holder.imageView).load(viewModel.banners[position].image).into(holder.imageView)
    }

    /** Builds the adapter of a screen's view model (the screen gets the factory injected). */
    class Factory @Inject constructor() {
        fun create(viewModel: BannerViewModel): BannerAdapter = BannerAdapter(viewModel)
    }
}
