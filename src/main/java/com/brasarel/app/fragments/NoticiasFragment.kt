/*
 * Displays the news list and keeps it current by fetching from NewsRepository on open, on swipe
 * and every 30 seconds. All three paths go through loadNews. isViewAlive is set in onViewCreated
 * and cleared in onDestroyView, and it stops fetch callbacks and the timer from touching views
 * once the view is gone.
 */
package com.brasarel.app.fragments

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.brasarel.app.NewsAdapter
import com.brasarel.app.NewsRepository
import com.brasarel.app.R

class NoticiasFragment : Fragment(R.layout.fragment_noticias) {

    private lateinit var adapter: NewsAdapter
    private val refreshHandler = Handler(Looper.getMainLooper())
    private val REFRESH_INTERVAL_MS = 30_000L
    private var isViewAlive = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isViewAlive = true

        val recycler = view.findViewById<RecyclerView>(R.id.newsRecyclerView)
        val swipeRefresh = view.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)

        adapter = NewsAdapter(emptyList())
        recycler.layoutManager = LinearLayoutManager(requireContext())
        recycler.adapter = adapter

        swipeRefresh.setOnRefreshListener { loadNews() }

        loadNews()
        startAutoRefresh()
    }

    private fun loadNews() {
        if (!isViewAlive) return
        val root = view ?: return
        val swipeRefresh = root.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)
        val emptyState = root.findViewById<View>(R.id.emptyState)

        // swipeRefresh and emptyState are captured here, so the callback depends on the
        // isViewAlive check to avoid touching views that no longer exist.
        NewsRepository.fetchNews { items ->
            if (!isViewAlive) return@fetchNews
            swipeRefresh.isRefreshing = false
            if (items == null) {
                // Sin respuesta del panel: se conservan los items anteriores.
                return@fetchNews
            }
            // An empty list shows the empty state without calling updateItems, so any earlier
            // items stay in the adapter.
            if (items.isEmpty()) {
                emptyState.visibility = View.VISIBLE
            } else {
                emptyState.visibility = View.GONE
                adapter.updateItems(items)
            }
        }
    }

    private fun startAutoRefresh() {
        // The first timed run comes one interval after creation, because loadNews was already
        // called directly; each run then re-posts itself.
        refreshHandler.postDelayed(object : Runnable {
            override fun run() {
                if (!isViewAlive) return
                loadNews()
                refreshHandler.postDelayed(this, REFRESH_INTERVAL_MS)
            }
        }, REFRESH_INTERVAL_MS)
    }

    override fun onDestroyView() {
        isViewAlive = false
        // Removing every pending message ends the self-posting chain. The flag is cleared first so
        // any fetch still in flight returns early.
        refreshHandler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }
}
