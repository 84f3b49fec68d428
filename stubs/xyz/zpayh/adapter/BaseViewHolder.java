// Stand-in for xyz.zpayh.adapter.BaseViewHolder (zpayh BaseAdapter library, not served by a registry):
// finds the item's views by id (cached) and sets texts and images.
package xyz.zpayh.adapter;

import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class BaseViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T find(@IdRes int id) {
        View view = views.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        return (T) view;
    }

    public TextView findText(@IdRes int id) {
        return find(id);
    }

    public ImageView findImage(@IdRes int id) {
        return find(id);
    }

    public BaseViewHolder setText(@IdRes int id, CharSequence text) {
        findText(id).setText(text);
        return this;
    }

    public BaseViewHolder setImage(@IdRes int id, @DrawableRes int res) {
        findImage(id).setImageResource(res);
        return this;
    }
}
