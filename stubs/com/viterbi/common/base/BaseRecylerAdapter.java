// Stand-in for the maker's base library (com.viterbi.common), which no registry serves: a list adapter over mDatas
// with item click and long click listeners.
package com.viterbi.common.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecylerAdapter<T> extends RecyclerView.Adapter<MyRecylerViewHolder> {
    protected List<T> mDatas;
    private final Context context;
    private final int layoutId;
    private OnItemClickLitener<T> itemClickLitener;
    private OnItemLongClickLitener longClickLitener;

    public BaseRecylerAdapter(Context context, List<T> list, int layoutId) {
        this.context = context;
        this.layoutId = layoutId;
        mDatas = list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    public abstract void convert(MyRecylerViewHolder holder, int position);

    @Override
    public MyRecylerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyRecylerViewHolder(LayoutInflater.from(context).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(MyRecylerViewHolder holder, int position) {
        convert(holder, position);
        holder.itemView.setOnClickListener(v -> {
            if (itemClickLitener != null) itemClickLitener.onItemClick(v, position, mDatas.get(position));
        });
        holder.itemView.setOnLongClickListener(v -> {
            if (longClickLitener != null) longClickLitener.onItemLongClick(v, position);
            return longClickLitener != null;
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public T getItem(int position) {
        return mDatas.get(position);
    }

    public void addAllAndClear(List<T> list) {
        mDatas.clear();
        mDatas.addAll(list);
        notifyDataSetChanged();
    }

    public void addItem(T item, boolean notify) {
        mDatas.add(item);
        if (notify) notifyItemInserted(mDatas.size() - 1);
    }

    public void setOnItemClickLitener(OnItemClickLitener<T> litener) {
        itemClickLitener = litener;
    }

    public void setItemClickLitener(OnItemClickLitener<T> litener) {
        itemClickLitener = litener;
    }

    public void setOnLongItemClickLitener(OnItemLongClickLitener litener) {
        longClickLitener = litener;
    }

    public interface OnItemClickLitener<T> {
        void onItemClick(View itemView, int position, T item);
    }

    public interface OnItemLongClickLitener {
        void onItemLongClick(View itemView, int position);
    }
}
