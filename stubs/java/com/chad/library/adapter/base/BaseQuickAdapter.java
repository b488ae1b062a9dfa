/*
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x's BaseQuickAdapter (the 2.x API is not served; 3.x is another
 * API), with the members the app calls. It really adapts: a list of items bound by convert, item, child and
 * long-click listeners, a header, an empty view shown while there are no items, and load-more with a footer
 * that asks for the next page when it scrolls into view.
 */
package com.chad.library.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * With an empty view set and no data, this adapter still shows the header above the empty view.
 * The library by default hides its headers while the empty view is shown.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    private static final int HEADER_VIEW = 0x111;
    private static final int LOADING_VIEW = 0x222;
    private static final int EMPTY_VIEW = 0x333;
    private static final int LOAD_MORE_LOADING = 0;
    private static final int LOAD_MORE_END = 1;
    private static final int LOAD_MORE_FAIL = 2;

    protected Context mContext;
    protected int mLayoutResId;
    protected List<T> mData;

    private RecyclerView recyclerView;
    private View headerView;
    private View emptyView;
    private OnItemClickListener onItemClickListener;
    private OnItemChildClickListener onItemChildClickListener;
    private OnItemLongClickListener onItemLongClickListener;
    private RequestLoadMoreListener loadMoreListener;
    private int loadMoreState = LOAD_MORE_LOADING;
    private boolean loading;
    private int animationType;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        mLayoutResId = layoutResId;
        mData = data == null ? new ArrayList<>() : data;
    }

    public BaseQuickAdapter(List<T> data) {
        this(0, data);
    }

    public BaseQuickAdapter(int layoutResId) {
        this(layoutResId, null);
    }

    protected abstract void convert(K helper, T item);

    public List<T> getData() {
        return mData;
    }

    public T getItem(int position) {
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    public void setNewData(List<T> data) {
        mData = data == null ? new ArrayList<>() : data;
        loadMoreState = LOAD_MORE_LOADING;
        loading = false;
        notifyDataSetChanged();
    }

    public void addData(Collection<? extends T> newData) {
        // Redraws the whole list, where the library notifies only the inserted range.
        mData.addAll(newData);
        notifyDataSetChanged();
    }

    public void remove(int position) {
        mData.remove(position);
        notifyDataSetChanged();
    }

    public void bindToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.setAdapter(this);
    }

    public void openLoadAnimation(int animationType) {
        // The type is only stored: no item is ever animated here, while the library animates items
        // as they appear.
        this.animationType = animationType;
    }

    public void addHeaderView(View header) {
        // Replaces any earlier header. The library stacks each added header in one vertical header
        // layout, and getHeaderLayout returns that layout, not a single header.
        headerView = header;
        notifyDataSetChanged();
    }

    public View getHeaderLayout() {
        return headerView;
    }

    /** Inflates the layout into the bound list as its empty view. */
    public void setEmptyView(int layoutResId) {
        setEmptyView(LayoutInflater.from(recyclerView.getContext()).inflate(layoutResId, recyclerView, false));
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        onItemChildClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        onItemLongClickListener = listener;
    }

    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        loadMoreListener = listener;
        if (this.recyclerView == null) {
            bindToRecyclerView(recyclerView);
        }
    }

    /** The page asked for arrived: more may follow. */
    public void loadMoreComplete() {
        loading = false;
        loadMoreState = LOAD_MORE_LOADING;
        notifyDataSetChanged();
    }

    /** There is nothing more to load. */
    public void loadMoreEnd() {
        loading = false;
        loadMoreState = LOAD_MORE_END;
        notifyDataSetChanged();
    }

    /** The page failed: tapping the footer asks again. */
    public void loadMoreFail() {
        loading = false;
        loadMoreState = LOAD_MORE_FAIL;
        notifyDataSetChanged();
    }

    private int headerCount() {
        return headerView == null ? 0 : 1;
    }

    private boolean showsEmpty() {
        return emptyView != null && mData.isEmpty();
    }

    private int footerCount() {
        return loadMoreListener != null && !mData.isEmpty() ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        return headerCount() + (showsEmpty() ? 1 : mData.size() + footerCount());
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headerCount()) {
            return HEADER_VIEW;
        }
        if (showsEmpty()) {
            return EMPTY_VIEW;
        }
        return position - headerCount() < mData.size() ? getDefItemViewType(position - headerCount()) : LOADING_VIEW;
    }

    /** The view type of the data item at index; section adapters tell headers apart. */
    protected int getDefItemViewType(int index) {
        return 0;
    }

    protected int layoutForType(int viewType) {
        return mLayoutResId;
    }

    void bindItem(K holder, T item) {
        convert(holder, item);
    }

    @Override
    @SuppressWarnings("unchecked")
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view;
        if (viewType == HEADER_VIEW) {
            view = wrap(headerView);
        } else if (viewType == EMPTY_VIEW) {
            view = wrap(emptyView);
        } else if (viewType == LOADING_VIEW) {
            view = new FrameLayout(mContext);
        } else {
            view = LayoutInflater.from(mContext).inflate(layoutForType(viewType), parent, false);
        }
        K holder = (K) new BaseViewHolder(view);
        holder.adapter = this;
        return holder;
    }

    private View wrap(View view) {
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        FrameLayout frame = new FrameLayout(mContext);
        frame.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        frame.addView(view);
        return frame;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        int type = holder.getItemViewType();
        if (type == LOADING_VIEW) {
            bindFooter((FrameLayout) holder.itemView);
        } else if (type != HEADER_VIEW && type != EMPTY_VIEW) {
            int index = position - headerCount();
            holder.itemView.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(this, v, holder.getAdapterPosition() - headerCount());
                }
            });
            holder.itemView.setOnLongClickListener(v -> onItemLongClickListener != null
                    && onItemLongClickListener.onItemLongClick(this, v, holder.getAdapterPosition() - headerCount()));
            bindItem(holder, mData.get(index));
        }
    }

    private void bindFooter(FrameLayout footer) {
        footer.removeAllViews();
        if (loadMoreState == LOAD_MORE_LOADING) {
            footer.addView(new ProgressBar(mContext));
            if (!loading) {
                loading = true;
                footer.post(loadMoreListener::onLoadMoreRequested);
            }
        } else {
            TextView text = new TextView(mContext);
            text.setText(loadMoreState == LOAD_MORE_END ? "没有更多了" : "加载失败，点击重试");
            footer.addView(text);
            footer.setOnClickListener(loadMoreState == LOAD_MORE_FAIL ? v -> loadMoreComplete() : null);
        }
    }

    void onChildClick(BaseViewHolder holder, View view) {
        if (onItemChildClickListener != null) {
            onItemChildClickListener.onItemChildClick(this, view, holder.getAdapterPosition() - headerCount());
        }
    }

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }
}
