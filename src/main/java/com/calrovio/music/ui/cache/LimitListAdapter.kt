/*
 * Lists the cache limit names and shows a check icon on one selected row. Rows reuse recycled
 * views through a ViewHolder kept in the view's tag. setSelectedPosition stores the index and
 * triggers a redraw, so the screen can move the check icon without rebuilding the list.
 */
package com.calrovio.music.ui.cache

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import com.calrovio.music.R
import com.calrovio.music.bean.CacheLimitBean

class LimitListAdapter(private val data : List<CacheLimitBean>) : BaseAdapter() {

    /**
     * -1 matches no row, so no check icon shows until a position is set.
     */
    private var selectedPosition = -1

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val itemView : View
        val itemHolder : ViewHolder
        // Only newly inflated rows look up their views; recycled rows get their holder back from
        // the tag.
        if(convertView==null){
            itemView = LayoutInflater.from(parent?.context).inflate(R.layout.item_cache_limit, parent, false)
            itemHolder = ViewHolder(itemView)
            itemView.tag = itemHolder
        }else{
            itemView = convertView
            itemHolder = itemView.tag as ViewHolder
        }

        itemHolder.tvSize.text = data[position].name
        // Both branches set visibility, because a recycled row may still show the check icon from
        // its previous position.
        if(selectedPosition==position){
            itemHolder.ivSelect.visibility = View.VISIBLE
        }else{
            itemHolder.ivSelect.visibility = View.GONE
        }


        return itemView
    }

    override fun getItem(position: Int): Any {
        return data[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getCount(): Int {
        return data.size
    }

    fun setSelectedPosition(position : Int){
        selectedPosition = position
        // Triggers a redraw of the visible rows so the old check icon hides and the new one shows.
        notifyDataSetChanged()
    }

    class ViewHolder(viewItem : View){
        val tvSize : TextView = viewItem.findViewById<View>(R.id.tv_size) as TextView
        val ivSelect : ImageView = viewItem.findViewById<View>(R.id.iv_select) as ImageView
    }
}
