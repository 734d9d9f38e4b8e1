/*
 * Adapter for an AdapterView that shows each FunctionItem as a title and an icon. Each row reuses
 * its inflated view and keeps its child lookups in a ViewHolder stored as the view's tag. isHttp
 * decides how getRes is read: as a String image address loaded through GlideUtils, or else as an
 * Integer drawable resource id.
 */
package com.app.beiboshop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.beiboshop.R;
import com.app.beiboshop.collectionlibary.utils.GlideUtils;
import com.app.beiboshop.domain.FunctionItem;

import java.util.List;

public class FuncitonAdapter extends BaseAdapter {
    private List<FunctionItem> functionItems;
    private Context context;
    private LayoutInflater layoutInflater;

    public FuncitonAdapter(Context context, List<FunctionItem> functionItems) {
        this.functionItems = functionItems;
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return functionItems.size();
    }

    @Override
    public Object getItem(int position) {
        return functionItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Child views are found only when a row is first inflated; recycled rows get them back
        // from the tag.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_funciton, null);
            holder = new ViewHolder();
            holder.text = (TextView) convertView.findViewById(R.id.functionTv);
            holder.imageView = (ImageView) convertView.findViewById(R.id.functionIv);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }
        FunctionItem functionItem = functionItems.get(position);
        holder.text.setText(functionItem.getTitle());
        // The cast follows isHttp, so a flag that does not match the stored type throws
        // ClassCastException.
        if (functionItem.isHttp()) {
            GlideUtils.loadImg(context, (String) functionItem.getRes(), R.mipmap.icon_default_task, holder.imageView);
        }else {
            holder.imageView.setImageResource((Integer) functionItem.getRes());
        }
        return convertView;
    }

    /**
     * Caches the two child views of one row so getView skips findViewById on reuse.
     */
    class ViewHolder {
        TextView text;
        ImageView imageView;
    }
}
