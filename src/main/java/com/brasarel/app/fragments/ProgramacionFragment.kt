/*
 * Shows the schedule filtered to either today or tomorrow, refreshing it from ScheduleRepository
 * on open, on swipe and every 30 seconds. Fetched items are cached whole in allItems, and
 * applyFilter derives the visible list from them and showingToday, so switching tabs never
 * refetches. Every method that touches views checks isViewAlive first, and onDestroyView clears
 * that flag before cancelling the timer.
 */
package com.brasarel.app.fragments

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.brasarel.app.R
import com.brasarel.app.ScheduleAdapter
import com.brasarel.app.ScheduleItem
import com.brasarel.app.ScheduleRepository
import java.util.Calendar

class ProgramacionFragment : Fragment(R.layout.fragment_programacion) {

    private lateinit var adapter: ScheduleAdapter
    private val refreshHandler = Handler(Looper.getMainLooper())
    private val REFRESH_INTERVAL_MS = 30_000L
    private var isViewAlive = false
    /**
     * Holds the last successful fetch for all days and is replaced only when the repository
     * returns a non-null list.
     */
    private var allItems: List<ScheduleItem> = emptyList()
    /**
     * Read by applyFilter: true selects today's day of week, false selects the next day.
     */
    private var showingToday = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isViewAlive = true

        val recycler = view.findViewById<RecyclerView>(R.id.scheduleRecyclerView)
        val swipeRefresh = view.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshSchedule)

        adapter = ScheduleAdapter(emptyList())
        recycler.layoutManager = LinearLayoutManager(requireContext())
        recycler.adapter = adapter

        swipeRefresh.setOnRefreshListener { loadSchedule() }

        view.findViewById<View>(R.id.tabHoy).setOnClickListener { selectTab(true) }
        view.findViewById<View>(R.id.tabManana).setOnClickListener { selectTab(false) }

        loadSchedule()
        startAutoRefresh()
    }

    /**
     * Sets the flag, restyles both tabs so exactly one has the selected background, and reapplies
     * the filter to the items already loaded.
     */
    private fun selectTab(isHoy: Boolean) {
        if (!isViewAlive) return
        showingToday = isHoy
        val root = view ?: return
        val tabHoy = root.findViewById<TextView>(R.id.tabHoy)
        val tabManana = root.findViewById<TextView>(R.id.tabManana)

        if (isHoy) {
            tabHoy.setBackgroundResource(R.drawable.bg_tab_selected)
            tabHoy.setTextColor(Color.WHITE)
            tabManana.setBackgroundResource(R.drawable.bg_tab_unselected)
            tabManana.setTextColor(0xFFAAAAAA.toInt())
        } else {
            tabManana.setBackgroundResource(R.drawable.bg_tab_selected)
            tabManana.setTextColor(Color.WHITE)
            tabHoy.setBackgroundResource(R.drawable.bg_tab_unselected)
            tabHoy.setTextColor(0xFFAAAAAA.toInt())
        }
        applyFilter()
    }

    private fun loadSchedule() {
        if (!isViewAlive) return
        val root = view ?: return
        val swipeRefresh = root.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshSchedule)

        ScheduleRepository.fetchSchedule { items ->
            if (!isViewAlive) return@fetchSchedule
            swipeRefresh.isRefreshing = false
            if (items == null) {
                // No conectamos al panel: si ya tenemos items anteriores, no
                // tocamos la lista. Solo si la lista está vacía mostramos un
                // mensaje de "sin conexión" (no "sin programación publicada").
                if (allItems.isEmpty()) {
                    showEmptyState("No se pudo conectar con el panel. Revisa tu conexión a internet.")
                }
                return@fetchSchedule
            }
            // A successful fetch replaces the cache even when it is empty, and an empty list then
            // reaches the per-day empty message in applyFilter.
            allItems = items
            applyFilter()
        }
    }

    /**
     * This method only shows the panel and sets its title; applyFilter is what hides it once the
     * filtered list has items.
     */
    private fun showEmptyState(message: String) {
        if (!isViewAlive) return
        val root = view ?: return
        root.findViewById<View>(R.id.emptyStateSchedule).visibility = View.VISIBLE
        root.findViewById<TextView>(R.id.emptyStateScheduleTitle).text = message
    }

    private fun applyFilter() {
        if (!isViewAlive) return
        val root = view ?: return
        val emptyState = root.findViewById<View>(R.id.emptyStateSchedule)
        val calendar = Calendar.getInstance()
        val todayDay = calendar.get(Calendar.DAY_OF_WEEK)
        // Calendar numbers days from SUNDAY (1) to SATURDAY (7), so only Saturday wraps. For
        // example, Tuesday 3 gives 4, and Saturday 7 gives Sunday 1.
        val tomorrowDay = if (todayDay == Calendar.SATURDAY) Calendar.SUNDAY else todayDay + 1
        val targetDay = if (showingToday) todayDay else tomorrowDay

        // Items are matched by dayOfWeek alone, with no calendar date involved.
        val filtered = allItems.filter { it.dayOfWeek == targetDay }

        if (filtered.isEmpty()) {
            val dayName = if (showingToday) "hoy" else "mañana"
            showEmptyState("Aún no hay programación publicada para $dayName")
        } else {
            emptyState.visibility = View.GONE
        }
        // The adapter receives the filtered list even when it is empty, so rows from the other tab
        // do not remain under the empty message.
        adapter.updateItems(filtered)
    }

    private fun startAutoRefresh() {
        // The first timed fetch comes one interval after the direct loadSchedule call; each run
        // re-posts itself until the flag or the removed callbacks stop it.
        refreshHandler.postDelayed(object : Runnable {
            override fun run() {
                if (!isViewAlive) return
                loadSchedule()
                refreshHandler.postDelayed(this, REFRESH_INTERVAL_MS)
            }
        }, REFRESH_INTERVAL_MS)
    }

    override fun onDestroyView() {
        isViewAlive = false
        refreshHandler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }
}
