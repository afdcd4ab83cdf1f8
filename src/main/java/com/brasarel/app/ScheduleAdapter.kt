/*
 * Shows schedule entries as cards in a RecyclerView, each with a time range, program name, host
 * name and an optional host photo. onCreateViewHolder inflates the card layout, and the holder
 * looks up its four views once. onBindViewHolder then fills them from the item at that position.
 * updateItems replaces the whole list.
 */
package com.brasarel.app

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.imageview.ShapeableImageView
import com.squareup.picasso.Picasso

class ScheduleAdapter(
    private var items: List<ScheduleItem>
) : RecyclerView.Adapter<ScheduleAdapter.ScheduleViewHolder>() {

    fun updateItems(newItems: List<ScheduleItem>) {
        // The list is swapped wholesale with no diff, so every visible row is rebound.
        items = newItems
        notifyDataSetChanged()
    }

    class ScheduleViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val photo: ShapeableImageView = view.findViewById(R.id.scheduleHostPhoto)
        val time: TextView = view.findViewById(R.id.scheduleTime)
        val programName: TextView = view.findViewById(R.id.scheduleProgramName)
        val hostName: TextView = view.findViewById(R.id.scheduleHostName)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ScheduleViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_schedule_card, parent, false)
        return ScheduleViewHolder(view)
    }

    override fun onBindViewHolder(holder: ScheduleViewHolder, position: Int) {
        val item = items[position]
        // Joins the two strings as given, for example "08:00" and "10:00" become "08:00 - 10:00".
        holder.time.text = "${item.startTime} - ${item.endTime}"
        holder.programName.text = item.programName
        holder.hostName.text = item.hostName

        // Carga la foto del locutor con Picasso; si no hay URL se oculta
        if (item.hostPhotoUrl.isNotEmpty()) {
            // Visibility is set back explicitly because a recycled holder may have been hidden by
            // an earlier item with no photo.
            holder.photo.visibility = View.VISIBLE
            Picasso.get()
                .load(item.hostPhotoUrl)
                .into(holder.photo)
        } else {
            holder.photo.visibility = View.GONE
        }
    }

    override fun getItemCount(): Int = items.size
}
