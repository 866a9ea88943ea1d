/*
 * Shows tags through a diff-based list adapter, where each row is a single text view showing the
 * tag's name and selected flag. A click listener is attached once per holder when it is created,
 * and getTagAt exposes the current item at a position.
 */
package co.vellezo.offerwall.base.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import co.vellezo.offerwall.base.ui.view.AOTextView
import co.vellezo.offerwall.model.entity.AOTag

internal class TagAdapter(val onTagClick: TagClickLambda) :
    ListAdapter<AOTag, AOBindingViewHolder>(AOTagDiffCallback) {
    public override fun onBindViewHolder(holder: AOBindingViewHolder, position: Int) {
        val tag = getItem(position)
        holder.binding.tagText.text = tag.name
        val tagText = holder.binding.tagText
        // Set on every bind so that a recycled row never keeps the previous tag's selected state.
        tagText.isSelected = tag.isSelected
    }

    public override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AOBindingViewHolder {
        val inflate = LayoutInflater.from(parent.context).inflate(R.layout.ao_tag_item, parent, false)
        if (inflate == null) {
            throw NullPointerException("rootView")
        }
        // Assumes the item layout's root is itself an AOTextView, which is passed as both binding
        // fields.
        val tagText = inflate as AOTextView
        val newBinding = ListItemBinding2(tagText, tagText)
        val aoBindingViewHolder = AOBindingViewHolder(newBinding)
        aoBindingViewHolder.setOnItemClickListener(TagItemClickLambda(this))
        return aoBindingViewHolder
    }

    public fun getTagAt(position: Int): AOTag {
        return getItem(position)
    }

}
