/*
 * Lists the image files of one asset folder for a sticker grid and can switch to another folder in
 * place with updatePath. Each cell is the item_sticker view, filled by the image loader from its
 * link. A click on a cell passes that cell's link to the listener, if one is set.
 */
package ice.editor.photoeditor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

import ice.editor.photoeditor.R;
import ice.editor.photoeditor.Utils;

import java.util.List;

/**
 * Shows the sticker images of one asset folder; a tap hands the sticker's link to the listener.
 */
public class StickersAdapter extends BaseAdapter {

    private Context context;
    private List<String> listStickers;
    private OnItemClickListener onItemClickListener;

    public StickersAdapter(Context context, String path) {
        this.context = context;
        listStickers = Utils.getListFileFromAsset(path, Utils.IMAGE_FILTER);
    }

    public void updatePath(String path) {
        listStickers = Utils.getListFileFromAsset(path, Utils.IMAGE_FILTER);
        // Notifying makes the grid rebuild its visible cells from the new list.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return listStickers.size();
    }

    @Override
    public String getItem(int position) {
        return listStickers.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_sticker, parent, false);
        }
        final String link = getItem(position);
        // The cast relies on item_sticker's root view being an ImageView.
        ImageLoader.getInstance().displayImage(link, (ImageView) convertView);
        // A new listener is set on every bind, so a recycled cell reports the link it shows now
        // rather than the one it first showed.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, taps do nothing.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(link);
                }
            }
        });
        return convertView;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(String link);
    }
}
