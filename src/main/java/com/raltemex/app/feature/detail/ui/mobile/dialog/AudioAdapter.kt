/*
 * Adapts a list of VideoNetwork entries for an AdapterView and shows each entry's language name as
 * one row.
 */
package com.raltemex.app.feature.detail.ui.mobile.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.raltemex.app.R
import com.raltemex.lib.pojo.catalogue.VideoNetwork

class AudioAdapter(
    context: Context,
    private val audios: List<VideoNetwork>
) : BaseAdapter() {

    private val inflater: LayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    override fun getCount(): Int = audios.size

    override fun getItem(position: Int): Any = audios[position]

    override fun getItemId(position: Int): Long = position.toLong()

    /**
     * Inflates a fresh row on every call and never reuses convertView, which is what the
     * ViewHolder lint suppression covers. An entry with no language or no name gets an empty
     * title.
     */
    @SuppressLint("ViewHolder")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = inflater.inflate(R.layout.item_list_download_audio, parent, false)
        val title = view.findViewById<TextView>(R.id.title)
        title.text = audios[position].language?.name.orEmpty()
        return view
    }
}
