/*
 * Draws letter-group headers for a vertical list of singers: getItemOffsets reserves headerHeight
 * above each item that starts a group, onDraw paints a grey bar with the letter into that gap, and
 * onDrawOver paints one pinned header for the first visible item on top of the list. A group
 * starts at position 0 or wherever an item's letter differs from the previous item's letter.
 * Adapter positions index the singers list directly, so the list must hold the same items, in the
 * same order, as the adapter.
 */
package com.calrovio.music.ui.artist;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calrovio.music.db.table.Singer;

import java.util.List;

public class SingerLetterDecoration extends RecyclerView.ItemDecoration {

    private static int textColor = Color.parseColor("#FF000000");//#FF000000

    private static int backgroundColor = Color.parseColor("#FFDFDFDF");//#FFDFDFDF

    private int headerHeight;//头部高度

    private Paint paint;//绘制背景的画笔
    private Rect textBounds;//文字的边界
    private static int textSize;//绘制文字的大小
    private List<Singer> singers;

    public SingerLetterDecoration(Context context, List<Singer> singers) {
        this.singers = singers;
        paint = new Paint();
        textBounds = new Rect();
        // 30dp converted to pixels for the screen density, e.g. 90 px at density 3.0; this one
        // value sets the offsets, the bar height and the text centring.
        headerHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, context.getResources().getDisplayMetrics());
        textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, context.getResources().getDisplayMetrics());
        paint.setTextSize(textSize);
        paint.setAntiAlias(true);
    }

    /**
     * 在列表绘制之前调用，为每组的第一项绘制头部
     */
    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();

        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = parent.getChildAt(i);
            RecyclerView.LayoutParams layoutManager = (RecyclerView.LayoutParams) view.getLayoutParams();
            int position = layoutManager.getViewLayoutPosition();
            // Position -1 means the view has no layout position, so it gets no header.
            if (position > -1) {
                if (position == 0) {
                    //绘制列表第一个的头部
                    drawLetterHeader(c, left, right, view, layoutManager, position);
                } else if (singers.get(position).getLetter() != null && !singers.get(position).getLetter().equals(singers.get(position - 1).getLetter())) {//getLetter为空时不绘制头部
                    drawLetterHeader(c, left, right, view, layoutManager, position);
                }
            }
        }
    }

    private void drawLetterHeader(Canvas c, int left, int right, View view, RecyclerView.LayoutParams layoutManager, int position) {
        //绘制背景
        paint.setColor(backgroundColor);
        // The bar fills the headerHeight gap just above the view's top margin and spans the list's
        // width inside its paddings.
        c.drawRect(left, view.getTop() - layoutManager.topMargin - headerHeight, right, view.getTop()
                - layoutManager.topMargin, paint);
        //绘制文字
        paint.setColor(textColor);
        paint.getTextBounds(singers.get(position).getLetter(), 0, singers.get(position).getLetter().length(), textBounds);
        // The baseline sits (headerHeight/2 - textHeight/2) above the bar's bottom: with a 90 px
        // bar and 34 px text it is 28 px up, so the glyphs run from 62 to 28 px above the bottom
        // and centre at 45.
        c.drawText(singers.get(position).getLetter(), view.getPaddingLeft(), view.getTop() - layoutManager.topMargin - (headerHeight / 2 - textBounds.height() / 2), paint);
    }

    /**
     * 在列表绘制之后调用，绘制悬停在顶部的头部。
     */
    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Requires a LinearLayoutManager; -1 means no item is visible, so nothing is pinned.
        int position = ((LinearLayoutManager) parent.getLayoutManager()).findFirstVisibleItemPosition();
        if (position == -1) {
            return;
        }
        String tag = singers.get(position).getLetter();
        View child = parent.findViewHolderForAdapterPosition(position).itemView;
        boolean flag = false;
        if (position + 1 < singers.size() && tag != null && !tag.equals(singers.get(position + 1).getLetter())) {
            //下一行属于新的分组，当前item的底部坐标小于头部高度时，将悬停的头部向上推
            if (child.getHeight() + child.getTop() < headerHeight) {
                //平移画布（顶部坐标为RecyclerView的paddingTop值）
                c.save();
                flag = true;
                // The shift is the item's bottom minus headerHeight: a 100 px item at top -30 has
                // its bottom at 70, so with a 90 px header the canvas moves up 20 px, and the
                // header seems pushed by the next group.
                c.translate(0, child.getHeight() + child.getTop() - headerHeight);
            }
        }
        //绘制背景（范围是RecyclerView的paddingLeft值与right-paddingRight值之间，paddingTop值以下的headerHeight高度。）
        paint.setColor(backgroundColor);
        // Placed at the list's top padding rather than at a child, so it stays put while items
        // scroll; onDrawOver runs after the children are drawn, so it covers them.
        c.drawRect(parent.getPaddingLeft(), parent.getPaddingTop(), parent.getRight() - parent.getPaddingRight(), parent.getPaddingTop() + headerHeight, paint);
        //绘制文字
        paint.setColor(textColor);
        paint.getTextBounds(tag, 0, tag.length(), textBounds);
        c.drawText(tag, child.getPaddingLeft(), parent.getPaddingTop() + headerHeight - (headerHeight / 2 - textBounds.height() / 2), paint);
        //恢复之前保存的画布状态
        if (flag) {
            c.restore();
        }
    }

    /**
     * 为每组的第一项留出头部高度
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        if (position > -1) {
            if (position == 0) {
                outRect.set(0, headerHeight, 0, 0);
            } else {
                if (singers.get(position).getLetter() != null) {
                    if (singers.get(position).getLetter().equals(singers.get(position - 1).getLetter())) {
                        outRect.set(0, 0, 0, 0);
                    } else {
                        outRect.set(0, headerHeight, 0, 0);
                    }
                } else {
                    // A null letter reserves no space, which matches onDraw skipping the bar for
                    // it.
                    outRect.set(0, 0, 0, 0);
                }
            }
        }
    }
}
