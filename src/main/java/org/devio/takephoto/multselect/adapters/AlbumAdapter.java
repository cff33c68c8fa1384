/*
 * Binds AlbumItem entries to grid cells that each show a square cover image and the album name.
 * Cells are reused through a holder kept in the view tag. The inherited context, layoutInflater,
 * arrayList and size fields drive the binding.
 */
package org.devio.takephoto.multselect.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

import org.devio.takephoto.R;
import org.devio.takephoto.multselect.models.AlbumItem;

public class AlbumAdapter extends BaseListAdapter<AlbumItem> {

    public AlbumAdapter(Context context, ArrayList<AlbumItem> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AlbumViewHolder holder;
        if (convertView == null) {
            // No parent is passed, so the layout's root params are not applied and the size comes
            // from the lines below.
            convertView = layoutInflater.inflate(R.layout.grid_view_item_album_select, null);
            holder = new AlbumViewHolder();
            holder.coverImage = convertView.findViewById(R.id.image_view_album_image);
            holder.nameText = convertView.findViewById(R.id.text_view_album_name);
            convertView.setTag(holder);
        } else {
            holder = (AlbumViewHolder) convertView.getTag();
        }

        // Each cover is forced into a square whose side is the inherited size field.
        holder.coverImage.getLayoutParams().width = size;
        holder.coverImage.getLayoutParams().height = size;

        holder.nameText.setText(arrayList.get(position).name);

        RequestOptions options = new RequestOptions().centerCrop().placeholder(R.drawable.image_placeholder);

        // Glide center-crops the cover into the square and shows the placeholder while it loads.
        Glide.with(this.context).load(arrayList.get(position).cover).apply(options).into(holder.coverImage);
        return convertView;
    }


    /**
     * Caches the two child views so a reused cell skips findViewById.
     */
    public static class AlbumViewHolder {
        public ImageView coverImage;
        public TextView nameText;
    }
}
