/*
 * Binds CharacterItem traits into a plain RecyclerView. Each item's isSelect flag holds its
 * selection state, which dims the selected item. Clicks go to an optional listener with the row's
 * position, its adapter index and the item. The listener has to be set before rows are bound,
 * because click handlers are attached only during binding.
 */
package com.vellalix.hepaikbdjp.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixrivio.base.utils.glide.GlideUtils
import com.ixrivio.base.utils.isNullOrEmpty
import com.ixrivio.base.view.rounded.RoundedRelativeLayout
import com.vellalix.hepaikbdjp.R
import com.vellalix.hepaikbdjp.model.CharacterItem

class TraitAdapter(private val context: Context, private val items: List<CharacterItem>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Set during binding to the position of whichever bound item has isSelect true. If several
     * bound items are selected, the last one bound wins.
     */
    private var selectedPosition = 0
    private var onItemClickListener: OnItemClickListener? = null

    interface OnItemClickListener {
        fun onItemClick(oldPosition: Int, newPosition: Int, item: CharacterItem)
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.onItemClickListener = listener
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TraitHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.r_607e27e35f0895c4632d4b6b, parent, false)
        return TraitHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, index: Int) {

        // getItemCount returns items.size, so index is always below the size and position equals
        // index. An empty list produces no binds, so the modulo never divides by zero.
        val position = index % items.size

        val item = items[position]
        val viewHolder = holder as TraitHolder
        viewHolder.itemView.tag = index

        if (index==0 && items[0].isSelect && position==0 ) {
            item.isSelect=true
        }
        viewHolder.tvTrait.text = item.name
        if (item.emoji.isNullOrEmpty()) {
            viewHolder.ivEmoji.visibility = View.GONE
        } else {
            viewHolder.ivEmoji.visibility = View.VISIBLE
            GlideUtils.loadImageView(context, item.emoji!!, viewHolder.ivEmoji)
        }

        // Selected items drop to 30% alpha and all others stay fully opaque. Both branches set
        // alpha, which resets recycled rows.
        if (item.isSelect) {
            selectedPosition = position
            viewHolder.ivEmoji.alpha = 0.3f
            viewHolder.tvTrait.alpha = 0.3f
        } else {
            viewHolder.ivEmoji.alpha = 1f
            viewHolder.tvTrait.alpha = 1f
        }

        viewHolder.rlContainer.setBackgroundResource(R.drawable.r_bcccb05e6a3f30a1ea6e023a)

        // A handler is attached only if a listener already exists at bind time; rows bound earlier
        // get none until they are rebound. The callback receives position as oldPosition and index
        // as newPosition.
        onItemClickListener?.let {
            viewHolder.itemView.setOnClickListener {view ->
                onItemClickListener!!.onItemClick(position, index, item)
            }
        }
    }

    /**
     * Looks up the three views once per holder so binding can reuse them.
     */
    inner class TraitHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvTrait: TextView = itemView.findViewById(R.id.tv_personal_setting)
        var ivEmoji: ImageView = itemView.findViewById(R.id.iv_emoji)
        var rlContainer: RoundedRelativeLayout = itemView.findViewById(R.id.rl_container)
    }
}
