/*
 * Backs a grid of picked images that ends with an "add" tile, reading each image from a map entry.
 * getCount reports one more cell than there are entries, capped at maxImages. getView decides
 * whether a cell is the add tile by comparing its position with the list size. Local paths load as
 * files, and paths containing "http" load their thumbnail URL. Deleting through a cell's checkbox
 * either removes the entry directly or passes the event to the listener, depending on the entry's
 * "delete" drawable. Cell taps go to the registered onGvItemClickListener.
 */
package com.ixdelix.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.ixdelix.commonlibrary.util.DensityUtils;
import com.ixdelix.commonlibrary.util.ScreenUtils;
import com.ixdelix.commonlibrary.glideSupport.GlideOptionsKt;
import com.ixdelix.commonlibrary.glideSupport.RequestOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.hyphenate.easeui.R;

import java.io.File;
import java.util.List;
import java.util.Map;

/**
 * 添加网格图片时adapter
 */
public class GridViewAddImagesAdapter extends BaseAdapter {

	/**
	 * Each map is read in getView under the keys "path", "path_Thumb", "visiable" and "delete", so
	 * every entry must carry them with the types cast there.
	 */
	private List<Map<String, Object>> datas;
	private Context context;
	private LayoutInflater inflater;
	/**
	 * Caps getCount, so once the list holds maxImages entries the add tile is no longer reachable.
	 */
	private int maxImages;

	public GridViewAddImagesAdapter(List<Map<String, Object>> datas,
			Context context, int maxImages) {
		super();
		this.datas = datas;
		this.context = context;
		this.maxImages = maxImages;
		inflater = LayoutInflater.from(context);
	}

    @Override
    public int getCount() {
	    // One extra cell is reserved for the add tile. For example, with maxImages 9 and 3 images
	    // the count is 4 and position 3 is the add tile. With 9 images, 10 is capped to 9 and
	    // every cell is an image.
	    int size = datas !=null? datas.size()+1:1;
        if(size>maxImages){
			return maxImages;
		}else {
        	return size;
		}
    }

    @Override
    public Object getItem(int position) {

        return null;
    }

    @Override
    public long getItemId(int position) {

        return 0;
    }

	public int getMaxImages() {
		return maxImages;
	}

	@Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
		// Built anew on every call and shared by both the add-tile load and the image loads below.
		RequestOptions requestOptions = new RequestOptions().placeholder(R.drawable.medical_report_placeholder).priority(Priority
                .HIGH).dontAnimate();

        if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_add_images,
					parent, false);
			holder = new ViewHolder(convertView);
			// The spacing term is three gaps of the dip2px result. With the 0 dp passed here it
			// adds nothing, so each cell is a square one quarter of the screen width.
			int oneClassifyWidth = DensityUtils.dip2px(context,0.0F);
			int madding = oneClassifyWidth * 3;
			int itemWidth = (ScreenUtils.getScreenWidth(context) - madding) / 4;
			AbsListView.LayoutParams params2 = new AbsListView.LayoutParams(itemWidth,itemWidth);
			convertView.setLayoutParams(params2);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// Only the position just past the last entry is the add tile. Its delete checkbox is
		// hidden because there is no entry to remove.
		if (position == datas.size()) {
         	GlideOptionsKt.applyOptions(Glide.with(context).load(R.drawable.icon_add_photo_image),requestOptions).into(holder.ivimage);
			holder.ivimage.setBackgroundColor(context.getResources().getColor(R.color.common_white));
			holder.ivimage.setScaleType(ImageView.ScaleType.FIT_XY);
            holder.cbdel.setVisibility(View.GONE);
		} else {
			File f = new File(datas.get(position).get("path").toString());
			// Any path containing "http" is treated as remote and shows the "path_Thumb" URL
			// instead. Other paths load the File built from "path".
			if (!datas.get(position).get("path").toString().contains("http")) {

            	GlideOptionsKt.applyOptions(Glide.with(context).load(f),requestOptions).into(holder.ivimage);

			} else {
				GlideOptionsKt.applyOptions(Glide.with(context).load(datas.get(position).get("path_Thumb").toString()),requestOptions).into(holder.ivimage);
			}
        	// "visiable" must hold a View visibility constant and "delete" a drawable resource id.
        	// The casts throw if either is missing or of another type.
        	holder.cbdel.setVisibility((Integer) datas.get(position).get("visiable"));
        	holder.cbdel.setButtonDrawable((Integer) datas.get(position).get("delete"));
			holder.cbdel.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					// Entries whose delete drawable is icon_close_black are removed here without
					// asking the listener. The position used is the one captured when the view was
					// bound.
					if ((Integer) datas.get(position).get("delete") == R.drawable.icon_close_black) {
						datas.remove(position);
						notifyDataSetChanged();
					} else {
						if (mListener != null) {
							mListener.onCheckChange(buttonView,isChecked,position);
						}
					}
				}
			});
		}
		// Set on both image cells and the add tile, so the listener tells them apart by comparing
		// the position with the list size.
		holder.root.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mListener != null){
					mListener.onGvItemClick(v,position);
				}
			}
		});


        return convertView;
    }
	private onGvItemClickListener mListener;
	public void setOnGvItemClickListenr(onGvItemClickListener listener){
		this.mListener = listener;
	}

	/**
	 * Replaces the list reference rather than copying into it, so later changes to the caller's
	 * list show up on the next redraw.
	 */
	public void notifyDataSetChanged(List<Map<String, Object>> datas) {
		this.datas  = datas;
		notifyDataSetChanged();
	}

    public class ViewHolder {
        public final ImageView ivimage;
        public final CheckBox cbdel;
        public final View root;

		public ViewHolder(View root) {
			ivimage = root.findViewById(R.id.iv_image);
			cbdel = root.findViewById(R.id.cb_del);
			this.root = root;
		}

	}
	public void setMaxImages(int maxImages) {
		this.maxImages = maxImages;
	}
	public interface onGvItemClickListener{
		void onGvItemClick(View view, int position);
		void onCheckChange(View view, boolean isChecked,int position);
	}

}
