package com.valraro.framework.core.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * Small base adapter class for the fast creating android.widget.BaseAdapter classes. Extend and fill
 * in the method getView(int, android.view.View, android.view.ViewGroup).
 */
public abstract class BaseListAdapter<ListItem> extends BaseAdapter {

    protected Context context;
    protected LayoutInflater inflater;
    protected List<ListItem> items;

    /**
     * Constructor which stores the given list of item objects.
     */
    public BaseListAdapter(Context context, List<ListItem> items) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null list is treated as empty.
        return items == null ? 0 : items.size();
    }

    @Override
    public ListItem getItem(int position) {
        // Out-of-range positions and a null list give null instead of throwing.
        return position < getCount() && position >= 0 && items != null ? items.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids change when items move.
        return position;
    }

}
