package com.valleno.basekit.adapterkit;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of rows of one layout: each row is bound through bindDate, and a tap on it calls itemClick
 * with the list's context. createMHDViewHolder may give its own holder, or null for the plain one.
 */
public abstract class BaseRecyclerAdapter<T, VH extends BaseRecyclerViewHolder>
        extends RecyclerView.Adapter<BaseRecyclerViewHolder> {
    protected List<T> list;
    private final int layout;

    public BaseRecyclerAdapter(List<T> list, int layout) {
        this.list = new ArrayList<>(list);
        this.layout = layout;
    }

    public abstract void bindDate(VH holder, T t, int position);

    public abstract void itemClick(Context context, T t);

    public abstract VH createMHDViewHolder(Context mContext, View itemView, int viewType);

    /** Shows exactly the given list, which replaces the rows shown before. */
    public void addList(List<T> newList) {
        list = new ArrayList<>(newList);
        notifyDataSetChanged();
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        View itemView = LayoutInflater.from(context).inflate(layout, parent, false);
        VH holder = createMHDViewHolder(context, itemView, viewType);
        return holder != null ? holder : new BaseRecyclerViewHolder(context, itemView);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(BaseRecyclerViewHolder holder, int position) {
        T item = list.get(position);
        bindDate((VH) holder, item, position);
        holder.itemView.setOnClickListener(v -> itemClick(holder.mContext, item));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
