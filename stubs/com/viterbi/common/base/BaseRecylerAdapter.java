// Stand-in, the maker's base library (not served): a list adapter over mDatas with click and long-click listeners.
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
    private OnItemClickLitener<T> clickLitener;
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
        if (clickLitener != null) holder.itemView.setOnClickListener(v -> clickLitener.onItemClick(v, position, mDatas.get(position)));
        if (longClickLitener != null) holder.itemView.setOnLongClickListener(v -> {
            longClickLitener.onItemLongClick(v, position);
            return true;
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
        clickLitener = litener;
    }

    public void setItemClickLitener(OnItemClickLitener<T> litener) {
        clickLitener = litener;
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
