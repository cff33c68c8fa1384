/*
 * Grid adapter for picking images, where position 0 is a take-photo tile and every later position
 * shows an item's thumbnail and checkbox. When selectLimitNum is 1, the choice is held in
 * selectPosition and imageView. When it is larger, each item's isSelected flag holds the choice
 * and currentSelectNum counts the selected items up to the limit. Each click changes this state
 * and then calls notifyDataSetChanged, and getView redraws every checkbox from it.
 */
package org.devio.takephoto.multselect.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

import org.devio.takephoto.R;
import org.devio.takephoto.multselect.models.ImageItem;

public class ImageSelectAdapter extends BaseListAdapter<ImageItem> {

    /**
     * In single-select mode, the thumbnail view of the cell showing the selected item, or null.
     */
    public ImageView imageView;
    /**
     * Attached to the position-0 tile each time that tile is bound, so set it through
     * setTakePhotoListener before the grid draws.
     */
    public View.OnClickListener takePhotoClickListener;

    /**
     * -1 means nothing is selected.
     */
    public int selectPosition = -1;
    /**
     * 1 selects single mode; any larger value selects multi mode with that cap.
     */
    public int selectLimitNum = 1;
    /**
     * Changed only by multi-mode clicks.
     */
    public int currentSelectNum = 0;

    public ImageSelectAdapter(Context context, ArrayList<ImageItem> arrayList) {
        super(context, arrayList);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ImageViewHolder imageViewHolder;
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.grid_view_item_image_select, null);
            imageViewHolder = new ImageViewHolder();
            imageViewHolder.thumbImage = convertView.findViewById(R.id.image_view_image_select);
            imageViewHolder.alphaView = convertView.findViewById(R.id.view_alpha);
            imageViewHolder.checkBox = convertView.findViewById(R.id.cb_left);
            imageViewHolder.imageFrame = convertView.findViewById(R.id.fl_img);
            imageViewHolder.takePhotoFrame = convertView.findViewById(R.id.fl_take_photo);
            imageViewHolder.exampleText = convertView.findViewById(R.id.tv_example);
            convertView.setTag(imageViewHolder);
        } else {
            imageViewHolder = (ImageViewHolder) convertView.getTag();
        }
        // Keep imageView on the cell that currently shows the selected item.
        if (selectPosition == position) {
            imageView = imageViewHolder.thumbImage;
        } else if (imageView == imageViewHolder.thumbImage) {
            imageView = null;
        }

        // Item 0 of arrayList takes this slot, so its image is never shown.
        if (position == 0) {
            imageViewHolder.imageFrame.setVisibility(View.GONE);
            imageViewHolder.takePhotoFrame.setVisibility(View.VISIBLE);

            imageViewHolder.takePhotoFrame.setOnClickListener(takePhotoClickListener);
        } else {
            imageViewHolder.imageFrame.setVisibility(View.VISIBLE);
            imageViewHolder.takePhotoFrame.setVisibility(View.GONE);

            imageViewHolder.thumbImage.getLayoutParams().width = size;
            imageViewHolder.thumbImage.getLayoutParams().height = size;
            // Multi mode reads the item's own flag; single mode checks only the cell at
            // selectPosition.
            if (selectLimitNum > 1) {
                imageViewHolder.checkBox.setChecked(arrayList.get(position).isSelected);
            } else {
                imageViewHolder.checkBox.setChecked(selectPosition == position);
            }
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.image_placeholder);
            // Items with id -101 show the exampleText label.
            if (arrayList.get(position).id == -101) {
                imageViewHolder.exampleText.setVisibility(View.VISIBLE);
            } else {
                imageViewHolder.exampleText.setVisibility(View.GONE);
            }
            Glide.with(context).load(arrayList.get(position).path).apply(options).into(imageViewHolder.thumbImage);
            // A new listener is set on each bind, so a recycled cell acts on the position it shows
            // now.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // 点击效果
                    ImageItem entity = arrayList.get(position);
                    // Example with a limit of 3 and 3 selected: tapping an unselected cell shows
                    // the toast, while tapping a selected one goes on to deselect it. In single
                    // mode currentSelectNum stays 0, so this check never blocks.
                    if (currentSelectNum >= selectLimitNum && !entity.isSelected) {
                        Toast.makeText(context, "当前选择已达最大限制", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // 单选模式
                    if (selectLimitNum == 1) {
                        // The checkbox reflects selectPosition, so tapping the selected cell
                        // clears the choice and tapping any other cell moves it there.
                        boolean visible = imageViewHolder.checkBox.isChecked();
                        if (visible) {
                            selectPosition = -1;
                            imageView = null;
                        } else {
                            selectPosition = position;
                            imageView = imageViewHolder.thumbImage;
                        }
                        notifyDataSetChanged();
                        return;
                    }

                    // 多选模式
                    if (entity.isSelected) {
                        // The checkbox and counter follow the flag's old value, and the flag is
                        // flipped afterwards.
                        imageViewHolder.checkBox.setChecked(false);
                        currentSelectNum--;
                    } else {
                        imageViewHolder.checkBox.setChecked(true);
                        currentSelectNum++;
                    }
                    entity.isSelected = !entity.isSelected;
                    notifyDataSetChanged();
                }
            });
        }
        return convertView;
    }

    public void setTakePhotoListener(View.OnClickListener listener) {
        this.takePhotoClickListener = listener;
    }

    /**
     * Holds the cell's child views so a reused cell skips findViewById.
     */
    public static class ImageViewHolder {
        public ImageView thumbImage;
        public View alphaView;
        public CheckBox checkBox;
        public FrameLayout takePhotoFrame;
        public FrameLayout imageFrame;
        public TextView exampleText;
    }
}
