/*
 * Shows PhotoItem rows with single selection and an optional footer row that reflects paging load
 * state. Callers replace or append photos and call setLoadState. Any state other than HIDDEN adds
 * one footer row after the photos. Selection is kept as an index into photos. A click repaints the
 * old and new rows and reports the item through onSelected. In ERROR state, a tap on the footer
 * calls onLoadRetry.
 */
package com.vellalix.hepaikbdjp.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.vellalix.hepaikbdjp.R

class PhotoAdapter(
    private val onSelected: (PhotoItem) -> Unit,
    private val onLoadRetry: () -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val photos = mutableListOf<PhotoItem>()
    /**
     * Index into photos, or NO_POSITION when nothing is selected. It is never the footer index.
     */
    private var selectedPosition = RecyclerView.NO_POSITION
    private var loadState = LoadState.HIDDEN

    /**
     * Counts only photos and excludes the footer row.
     */
    val photoCount: Int
        get() = photos.size

    fun replacePhotos(data: List<PhotoItem>) {
        photos.clear()
        photos.addAll(data)
        // The old index would point into the replaced list, so selection is reset.
        selectedPosition = RecyclerView.NO_POSITION
        loadState = LoadState.HIDDEN
        notifyDataSetChanged()
    }

    fun appendPhotos(data: List<PhotoItem>) {
        // An empty page triggers no redraw.
        if (data.isEmpty()) return
        photos.addAll(data)
        notifyDataSetChanged()
    }

    fun clear() {
        photos.clear()
        selectedPosition = RecyclerView.NO_POSITION
        loadState = LoadState.HIDDEN
        notifyDataSetChanged()
    }

    fun setLoadState(state: LoadState) {
        // Setting the same state twice causes no redraw.
        if (loadState == state) return
        loadState = state
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // For example, 20 photos in LOADING state give 21 rows, and in HIDDEN state they give 20.
        return photos.size + if (loadState == LoadState.HIDDEN) 0 else 1
    }

    override fun getItemViewType(position: Int): Int {
        return if (isFooterPosition(position)) VIEW_TYPE_FOOTER else VIEW_TYPE_PHOTO
    }

    fun isFooterPosition(position: Int): Boolean {
        // The footer, when shown, always sits at index photos.size, right after the last photo.
        return loadState != LoadState.HIDDEN && position == photos.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == VIEW_TYPE_FOOTER) {
            val view = inflater.inflate(R.layout.r_04317d597f426636a9a17a1a, parent, false)
            LoadStateHolder(view)
        } else {
            val view = inflater.inflate(R.layout.r_40d5602392cea2c5c294f88d, parent, false)
            PhotoHolder(view)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is PhotoHolder) {
            bindPhoto(holder, position)
        } else if (holder is LoadStateHolder) {
            holder.bind(loadState, onLoadRetry)
        }
    }

    /**
     * Cancels any pending Glide load so a reused view does not receive a stale image.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        if (holder is PhotoHolder) {
            clearPhoto(holder.photo)
        }
        super.onViewRecycled(holder)
    }

    private fun bindPhoto(holder: PhotoHolder, position: Int) {
        val item = photos[position]
        holder.example.visibility = if (item.isExample) View.VISIBLE else View.GONE
        holder.selected.setImageResource(
            if (position == selectedPosition) R.mipmap.r_8bbe06037cc134bc0ad7daa4 else R.mipmap.r_e3729e435280b0e9a25e4df5
        )
        // Clears the old request and drawable first, so the bound view does not briefly show
        // another photo.
        clearPhoto(holder.photo)
        Glide.with(holder.photo)
            .load(item.contentUri ?: item.source)
            .centerCrop()
            .dontAnimate()
            .into(holder.photo)
        holder.itemView.setOnClickListener {
            val previousSelected = selectedPosition
            // Reads the holder's current position rather than the captured one, because rows may
            // have shifted since binding. NO_POSITION and the footer index are rejected by the
            // range check.
            val currentPosition = holder.bindingAdapterPosition
            if (currentPosition !in photos.indices) {
                return@setOnClickListener
            }
            selectedPosition = currentPosition
            // Repaints the previously selected row so its marker switches off.
            if (previousSelected != RecyclerView.NO_POSITION) {
                notifyItemChanged(previousSelected)
            }
            if (selectedPosition != RecyclerView.NO_POSITION) {
                notifyItemChanged(selectedPosition)
                onSelected(photos[selectedPosition])
            }
        }
    }

    private fun clearPhoto(photo: ImageView) {
        // Clears with the application context, which works even when the view's own context is
        // gone.
        Glide.with(photo.context.applicationContext).clear(photo)
        photo.setImageDrawable(null)
    }

    class PhotoHolder(view: View) : RecyclerView.ViewHolder(view) {
        val photo: ImageView = view.findViewById(R.id.iv_photo)
        val example: TextView = view.findViewById(R.id.tv_example)
        val selected: ImageView = view.findViewById(R.id.iv_selected)
    }

    class LoadStateHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val progressBar: ProgressBar = view.findViewById(R.id.progress_picker_load_more)
        private val stateText: TextView = view.findViewById(R.id.tv_picker_load_state)

        fun bind(state: LoadState, onRetry: () -> Unit) {
            progressBar.visibility = if (state == LoadState.LOADING) View.VISIBLE else View.GONE
            stateText.text = when (state) {
                LoadState.LOADING -> "加载中"
                LoadState.END -> "没有更多数据"
                LoadState.ERROR -> "加载失败，点击重试"
                LoadState.HIDDEN -> ""
            }
            // The footer is clickable only in ERROR state. In every other state the listener is
            // set to null, so a reused footer cannot keep a stale retry action.
            itemView.isClickable = state == LoadState.ERROR
            itemView.setOnClickListener(
                if (state == LoadState.ERROR) View.OnClickListener { onRetry() } else null
            )
        }
    }

    enum class LoadState {
        HIDDEN,
        LOADING,
        END,
        ERROR
    }

    companion object {
        private const val VIEW_TYPE_PHOTO = 0
        private const val VIEW_TYPE_FOOTER = 1
    }
}
