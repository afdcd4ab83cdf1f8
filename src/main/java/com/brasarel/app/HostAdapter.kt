/*
 * Shows HostItem entries as rows of a photo and a name in a RecyclerView. updateItems swaps the
 * whole list, and onBindViewHolder reads each row's item by position and loads its photo with
 * Picasso.
 */
package com.brasarel.app

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.imageview.ShapeableImageView
import com.squareup.picasso.Picasso

class HostAdapter(private var items: List<HostItem>) :
    RecyclerView.Adapter<HostAdapter.HostViewHolder>() {

    fun updateItems(newItems: List<HostItem>) {
        items = newItems
        // No per-item diff is computed, so every visible row is rebound even if only one host
        // changed.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HostViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_host_avatar, parent, false)
        return HostViewHolder(view)
    }

    override fun onBindViewHolder(holder: HostViewHolder, position: Int) {
        val host = items[position]
        holder.name.text = host.name
        // Hosts without a photo URL are not passed to Picasso and show the layout's image; a
        // recycled row's pending load is cancelled.
        if (host.photoUrl.isNotEmpty()) {
            Picasso.get().load(host.photoUrl).into(holder.photo)
        } else {
            Picasso.get().cancelRequest(holder.photo)
            holder.photo.setImageResource(R.drawable.logo_default)
        }
    }

    override fun getItemCount() = items.size

    /**
     * Looks up both child views once per inflated row, so rebinding does not search the layout
     * again.
     */
    class HostViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val photo: ShapeableImageView = view.findViewById(R.id.hostPhoto)
        val name: TextView = view.findViewById(R.id.hostName)
    }
}
