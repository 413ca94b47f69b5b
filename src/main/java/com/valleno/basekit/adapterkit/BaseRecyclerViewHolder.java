/*
 * getView caches each view it looks up in a SparseArray keyed by id, so a rebound row finds its
 * views without searching the layout again.
 */
package com.valleno.basekit.adapterkit;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A row's holder: its context and its views, found once by id.
 */
public class BaseRecyclerViewHolder extends RecyclerView.ViewHolder {
    public final Context mContext;
    private final SparseArray<View> views = new SparseArray<>();

    public BaseRecyclerViewHolder(Context context, View itemView) {
        super(itemView);
        mContext = context;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int id) {
        View view = views.get(id);
        // An id that is not in the layout is cached as null, so it is searched again on each call.
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        // The cast is unchecked, so asking for the wrong view type fails only where the result is
        // used.
        return (T) view;
    }
}
