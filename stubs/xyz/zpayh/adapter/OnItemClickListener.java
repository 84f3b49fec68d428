// Stand-in for xyz.zpayh.adapter.OnItemClickListener (zpayh BaseAdapter library, not served by a registry).
package xyz.zpayh.adapter;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View view, int adapterPosition);
}
