package com.lorleza.superui.core.other.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorleza.superui.core.other.adapter.impl.ItemListener;
import com.lorleza.superui.core.other.adapter.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for com.lorleza.superui.core.other.adapter.BaseAdapter (the superui library, served by
 * no registry). A RecyclerView adapter over a list of items: each item names its row layout
 * (getLayout, which is also the view type), the subclass binds the row (onBindViewHolder) and
 * then sets its listeners (listener); the item click listener goes on the row view before that,
 * so a subclass can replace it. getDataList is the adapter's own list.
 */
public abstract class BaseAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    private final List<T> dataList;
    private Context context;
    private ItemListener.OnItemClickListener<T> onItemClickListener;

    public BaseAdapter() {
        this(new ArrayList<T>());
    }

    public BaseAdapter(List<T> dataList) {
        this.dataList = dataList;
    }

    public abstract int getLayout(T item, int position);

    public abstract void onBindViewHolder(BaseViewHolder holder, T item, int position);

    public abstract void listener(BaseViewHolder holder, T item, int position);

    @Override
    public int getItemViewType(int position) {
        return getLayout(dataList.get(position), position);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        return new BaseViewHolder(itemView, viewType);
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder holder, int position) {
        T item = dataList.get(position);
        onBindViewHolder(holder, item, position);
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = holder.getAdapterPosition();
                    if (pos != RecyclerView.NO_POSITION && onItemClickListener != null) {
                        onItemClickListener.onItemClick(v, dataList.get(pos), pos);
                    }
                }
            });
        }
        listener(holder, item, position);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        context = recyclerView.getContext();
    }

    /**
     * The context of the RecyclerView the adapter is attached to; null before that.
     */
    public Context getContext() {
        return context;
    }

    public List<T> getDataList() {
        return dataList;
    }

    public T getData(int position) {
        return dataList.get(position);
    }

    public void setOnItemClickListener(ItemListener.OnItemClickListener<T> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        notifyDataSetChanged();
    }

    public void replaceAll(List<T> list) {
        dataList.clear();
        dataList.addAll(list);
        notifyDataSetChanged();
    }

    public void addItemsToLast(List<T> list) {
        int start = dataList.size();
        dataList.addAll(list);
        notifyItemRangeInserted(start, list.size());
    }

    public void addItemToLast(T item) {
        dataList.add(item);
        notifyItemInserted(dataList.size() - 1);
    }

    public void addItemToLastNotifyAll(T item) {
        dataList.add(item);
        notifyDataSetChanged();
    }

    /**
     * The rows after the removed one are bound again, so their positions stay right.
     */
    public void removeToIndex(int position) {
        dataList.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, dataList.size() - position);
    }

    public void remove(T item) {
        int position = dataList.indexOf(item);
        if (position >= 0) {
            removeToIndex(position);
        }
    }

    public void clear() {
        dataList.clear();
        notifyDataSetChanged();
    }
}
