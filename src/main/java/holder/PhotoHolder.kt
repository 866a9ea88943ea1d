package holder

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.garlatec.android.domain.dto.onboarding.OnBoardingPhoto
import itemmodel.ItemModel
import onboarding.PhotoViewModel

/**
 * A square sample photo of the taste onboarding; a tap likes it or takes the like back
 * ([PhotoViewModel.onClickPhoto]), and a liked photo is drawn dimmed.
 */
class PhotoHolder(
    parent: ViewGroup,
    private val viewModel: PhotoViewModel,
    private val itemModel: ItemModel,
) : BaseViewHolder<OnBoardingPhoto>(SquareImageView(parent)) {

    private val image = itemView as ImageView

    override fun bind(item: OnBoardingPhoto) {
        itemModel.loadImage(image, item.imageUrl)
        showSelected(viewModel.isSelected(item))
        image.setOnClickListener { showSelected(viewModel.onClickPhoto(item)) }
    }

    private fun showSelected(selected: Boolean) {
        image.isSelected = selected
        image.alpha = if (selected) 0.5f else 1f
    }

    /** An image as high as it is wide, filling its grid cell. */
    private class SquareImageView(parent: ViewGroup) : ImageView(parent.context) {
        init {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            scaleType = ScaleType.CENTER_CROP
        }

        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            super.onMeasure(widthMeasureSpec, widthMeasureSpec)
        }
    }
}
