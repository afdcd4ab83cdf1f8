/*
 * Shows news items as cards in a RecyclerView and opens a detail screen when a card is tapped. The
 * adapter keeps the current list, which updateItems replaces as a whole. onCreateViewHolder
 * inflates a card, and its holder caches the four views. onBindViewHolder fills those views and
 * packs the item into an Intent, using NewsDetailActivity's extra keys.
 */
package com.brasarel.app

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso

class NewsAdapter(
    private var items: List<NewsItem>
) : RecyclerView.Adapter<NewsAdapter.NewsViewHolder>() {

    /**
     * Looks up the views once per inflated card, so binding never repeats findViewById.
     */
    class NewsViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById(R.id.newsImage)
        val title: TextView = view.findViewById(R.id.newsTitle)
        val date: TextView = view.findViewById(R.id.newsDate)
        val summary: TextView = view.findViewById(R.id.newsSummary)
    }

    fun updateItems(newItems: List<NewsItem>) {
        items = newItems
        // Rebinds every visible row, because no diff is computed.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewsViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_news_card, parent, false)
        return NewsViewHolder(view)
    }

    override fun onBindViewHolder(holder: NewsViewHolder, position: Int) {
        val item = items[position]
        holder.title.text = item.title
        holder.summary.text = item.summary
        holder.date.text = formatDate(item.publishedAt)

        // Visibility is set in both branches because holders are recycled, and an earlier bind may
        // have hidden the image.
        if (item.imageUrl.isNotEmpty()) {
            holder.image.visibility = View.VISIBLE
            Picasso.get().load(item.imageUrl).into(holder.image)
        } else {
            holder.image.visibility = View.GONE
        }

        // Replaced on every bind, so the listener always captures the item currently shown.
        holder.itemView.setOnClickListener {
            val context = holder.itemView.context
            val intent = Intent(context, NewsDetailActivity::class.java).apply {
                putExtra(NewsDetailActivity.EXTRA_TITLE, item.title)
                putExtra(NewsDetailActivity.EXTRA_SUMMARY, item.summary)
                putExtra(NewsDetailActivity.EXTRA_IMAGE_URL, item.imageUrl)
                // Sent already shortened, so the detail screen shows the same date text as the
                // card.
                putExtra(NewsDetailActivity.EXTRA_DATE, formatDate(item.publishedAt))
            }
            context.startActivity(intent)
        }
    }

    override fun getItemCount(): Int = items.size

    /**
     * Keeps the text before the first space, and with no space the whole string. A leading space
     * would give an empty prefix, which ifEmpty replaces with raw.
     */
    private fun formatDate(raw: String): String {
        // Deja solo la parte anterior al primer espacio (la fecha)
        return raw.substringBefore(" ").ifEmpty { raw }
    }
}
