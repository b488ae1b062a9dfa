/*
 * Stand-in for XRecyclerView (com.jcodecraeer:xrecyclerview is not served), with the members the app calls: a
 * RecyclerView that asks its listener for a refresh, and for more when scrolled to its last item, until told
 * there is no more.
 */
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class XRecyclerView extends RecyclerView {
    private LoadingListener listener;
    private final LoadingMoreFooter footView;
    private boolean loading;
    private boolean noMore;

    public XRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        footView = new LoadingMoreFooter(context);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                LayoutManager manager = getLayoutManager();
                if (listener != null && !loading && !noMore && dy > 0 && manager instanceof LinearLayoutManager
                        && ((LinearLayoutManager) manager).findLastVisibleItemPosition() == getAdapter().getItemCount() - 1) {
                    loading = true;
                    listener.onLoadMore();
                }
            }
        });
    }

    public void setLoadingListener(LoadingListener listener) {
        this.listener = listener;
    }

    public LoadingMoreFooter getDefaultFootView() {
        return footView;
    }

    public void setNoMore(boolean noMore) {
        this.noMore = noMore;
        loading = false;
        footView.setText(noMore ? footView.noMoreHint : null);
    }

    public void refresh() {
        if (listener != null) {
            loading = true;
            noMore = false;
            listener.onRefresh();
        }
    }

    public void refreshComplete() {
        loading = false;
    }

    public void loadMoreComplete() {
        loading = false;
    }

    public void destroy() {
        listener = null;
    }

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    /** The line below the list that tells whether more is coming. */
    public static class LoadingMoreFooter extends TextView {
        private String noMoreHint = "";

        public LoadingMoreFooter(Context context) {
            super(context);
        }

        public void setNoMoreHint(String hint) {
            noMoreHint = hint;
        }
    }
}
