/*
 * Base list adapter that inflates one layout per row through data binding and hands each row's
 * binding, item and position to the subclass in onBindItem. Click and long-click listeners are
 * attached to each row root once, when its holder is created. They look up the row's current
 * position only when they fire.
 */
package com.calleza.aichat.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * 单布局的DataBinding列表适配器
 * onBindItem's holder is left unannotated, so Kotlin subclasses may declare it nullable or not.
 */
public abstract class SimpleDataBindingAdapter<M, B extends ViewDataBinding> extends ListAdapter<M, RecyclerView.ViewHolder> {

    private final Context mContext;
    private final int mLayout;
    /**
     * Both listeners are read when a click happens, so they can be set or replaced after rows
     * exist.
     */
    private Function3<? super View, ? super M, ? super Integer, Unit> mOnItemClickListener;
    private Function2<? super M, ? super Integer, Unit> mOnItemLongClickListener;

    public SimpleDataBindingAdapter(Context context, @LayoutRes int layout, @NonNull DiffUtil.ItemCallback<M> diffCallback) {
        super(diffCallback);
        mContext = context;
        mLayout = layout;
    }

    public void setOnItemClickListener(Function3<? super View, ? super M, ? super Integer, Unit> onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public void setOnItemLongClickListener(Function2<? super M, ? super Integer, Unit> onItemLongClickListener) {
        mOnItemLongClickListener = onItemLongClickListener;
    }

    protected abstract void onBindItem(B binding, M item, RecyclerView.ViewHolder holder, int position);

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the row itself. The binding is also
        // kept on the root, where onBindViewHolder finds it again.
        B binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), mLayout, parent, false);
        RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(binding.getRoot()) {
        };
        binding.getRoot().setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                // The position is read at click time, not captured here, because a holder is
                // reused for other rows.
                int position = holder.getBindingAdapterPosition();
                mOnItemClickListener.invoke(v, getItem(position), position);
            }
        });
        binding.getRoot().setOnLongClickListener(v -> {
            if (mOnItemLongClickListener != null) {
                int position = holder.getBindingAdapterPosition();
                mOnItemLongClickListener.invoke(getItem(position), position);
                // Returning true consumes the long press. With no listener, false is returned and
                // the press is left to other handlers.
                return true;
            }
            return false;
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        B binding = DataBindingUtil.getBinding(holder.itemView);
        onBindItem(binding, getItem(position), holder, position);
        // Applies the bound values now rather than on the next frame, so the row is measured with
        // its data.
        binding.executePendingBindings();
    }
}
