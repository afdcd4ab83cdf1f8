/*
 * Home screen of the radio app: it shows the station name, slogan and logo, the social action
 * buttons, a horizontal hosts list, a now-playing card and a play/pause control. onViewCreated
 * loads the config and hosts, starts a 20-second config refresh loop and wires every click
 * handler. Each successful config fetch is stored in `config`, and all click handlers read that
 * field when tapped, so buttons have nothing to act on until the first fetch lands. Playback is
 * driven by intents sent to RadioPlaybackService, and the play icon changes only through the
 * listener registered here and cleared in onDestroyView. Every async callback checks `_binding`
 * first, because it may arrive after the view has been destroyed.
 */
package com.brasarel.app.fragments

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageButton
import android.widget.PopupWindow
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brasarel.app.ConfigRepository
import com.brasarel.app.HostAdapter
import com.brasarel.app.HostRepository
import com.brasarel.app.MainActivity
import com.brasarel.app.NowPlayingInfo
import com.brasarel.app.NowPlayingRepository
import com.brasarel.app.R
import com.brasarel.app.RadioPlaybackService
import com.brasarel.app.StationConfig
import com.brasarel.app.databinding.FragmentHomeBinding
import com.squareup.picasso.Picasso

class HomeFragment : Fragment() {

    private var _binding: FragmentHomeBinding? = null
    /**
     * The getter throws while `_binding` is null, which is between onDestroyView and the next
     * onCreateView. Code that can run in that window tests `_binding` instead of using this
     * getter.
     */
    private val binding get() = _binding!!

    /**
     * Holds the last non-null config from ConfigRepository. It is null until the first fetch
     * succeeds, and a later null result leaves the previous value in place.
     */
    private var config: StationConfig? = null
    /**
     * Bound to the main looper, so the refresh runnable touches views on the UI thread.
     * onDestroyView removes all of its pending callbacks.
     */
    private val refreshHandler = Handler(Looper.getMainLooper())
    /**
     * 20,000 ms is the 20-second gap between config reloads.
     */
    private val REFRESH_INTERVAL_MS = 20_000L

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentHomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The config loads at once here, and the refresh loop first fires after one interval, so
        // fetches happen at about 0 s, 20 s, 40 s and so on.
        loadConfig()
        startAutoRefresh()
        loadHosts()

        // Botones — todos controlados desde aquí
        binding.playPauseButton.setOnClickListener { togglePlayback() }
        binding.menuButton.setOnClickListener { shareApp() }
        // A short tap shares the app and a long press opens the dropdown. Returning true consumes
        // the long click.
        binding.menuButton.setOnLongClickListener { showDropdownMenu(); true }
        binding.notificationBellButton.setOnClickListener { openNotificationSettings() }
        // These lambdas read `config` at click time. Before the first fetch they pass null, and
        // openUrl then returns without doing anything.
        binding.actionWebsiteButton.setOnClickListener { openUrl(config?.websiteUrl) }
        binding.actionWhatsappButton.setOnClickListener { openWhatsApp() }
        binding.actionFacebookButton.setOnClickListener { openUrl(config?.facebook) }
        binding.actionInstagramButton.setOnClickListener { openUrl(config?.instagram) }
        binding.actionYoutubeButton.setOnClickListener { openUrl(config?.youtube) }
        binding.liveTvButton.setOnClickListener {
            (activity as? MainActivity)?.selectTab(R.id.nav_video)
        }

        // Animación del punto LIVE
        startLiveDotPulse()

        // Registrar listener para actualizar el botón cuando cambie el estado de reproducción
        RadioPlaybackService.setListener { isPlaying ->
            activity?.runOnUiThread { updatePlayButtonIcon(isPlaying) }
        }
        // Sets the starting icon with the same test togglePlayback uses: the flag counts only
        // while a service instance exists.
        updatePlayButtonIcon(RadioPlaybackService.isPlaying && RadioPlaybackService.instance != null)
    }

    private fun startLiveDotPulse() {
        // Each 1200 ms cycle grows the dot to 1.8x scale and fades it to 0.4 alpha at mid-point,
        // then returns it to 1x and full opacity. INFINITE repeats this until the animator is
        // stopped.
        val scaleX = PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 1.8f, 1f)
        val scaleY = PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 1.8f, 1f)
        val alpha  = PropertyValuesHolder.ofFloat(View.ALPHA,   1f, 0.4f, 1f)
        ObjectAnimator.ofPropertyValuesHolder(binding.liveDot, scaleX, scaleY, alpha).apply {
            duration            = 1200L
            repeatCount         = ObjectAnimator.INFINITE
            interpolator        = AccelerateDecelerateInterpolator()
            start()
        }
    }

    private fun loadHosts() {
        // A null or empty result returns early, so the hosts section keeps whatever visibility it
        // already had.
        HostRepository.fetchHosts { items ->
            _binding ?: return@fetchHosts
            if (items.isNullOrEmpty()) return@fetchHosts
            binding.hostsSection.visibility = View.VISIBLE
            val rv = binding.hostsRecyclerView
            // A missing adapter marks the first fill, which sets up the horizontal layout once.
            // Later fetches pass the new list to the existing HostAdapter.
            if (rv.adapter == null) {
                rv.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
                rv.adapter = HostAdapter(items)
            } else {
                (rv.adapter as HostAdapter).updateItems(items)
            }
        }
    }

    private fun startAutoRefresh() {
        // The runnable reposts itself after each config load. It stops when `_binding` is null or
        // when onDestroyView clears the handler.
        refreshHandler.postDelayed(object : Runnable {
            override fun run() {
                _binding ?: return
                loadConfig()
                refreshHandler.postDelayed(this, REFRESH_INTERVAL_MS)
            }
        }, REFRESH_INTERVAL_MS)
    }

    private fun showDropdownMenu() {
        val ctx = requireContext()
        val popupView = LayoutInflater.from(ctx)
            .inflate(R.layout.popup_dropdown_menu, null)

        // The final `true` makes the popup focusable. With isOutsideTouchable it can be dismissed
        // by touching outside it.
        val popup = PopupWindow(
            popupView,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            true
        ).apply {
            isOutsideTouchable = true
            elevation = 12f
        }

        // Ítems de navegación
        popupView.findViewById<View>(R.id.navInicio).setOnClickListener {
            (activity as? MainActivity)?.selectTab(R.id.nav_inicio)
            popup.dismiss()
        }
        popupView.findViewById<View>(R.id.navMas).setOnClickListener {
            (activity as? MainActivity)?.showMas()
            popup.dismiss()
        }
        popupView.findViewById<View>(R.id.navPaginaWeb).setOnClickListener {
            openUrl(config?.websiteUrl)
            popup.dismiss()
        }

        // Botones sociales
        val btnWhatsapp  = popupView.findViewById<ImageButton>(R.id.dropdownWhatsappButton)
        val btnFacebook  = popupView.findViewById<ImageButton>(R.id.dropdownFacebookButton)
        val btnInstagram = popupView.findViewById<ImageButton>(R.id.dropdownInstagramButton)
        val btnTwitter   = popupView.findViewById<ImageButton>(R.id.dropdownTwitterButton)
        val btnYoutube   = popupView.findViewById<ImageButton>(R.id.dropdownYoutubeButton)
        val btnTiktok    = popupView.findViewById<ImageButton>(R.id.dropdownTiktokButton)
        val navWebsite   = popupView.findViewById<View>(R.id.navPaginaWeb)

        btnWhatsapp.setOnClickListener  { openWhatsApp();                      popup.dismiss() }
        btnFacebook.setOnClickListener  { openUrl(config?.facebook);           popup.dismiss() }
        btnInstagram.setOnClickListener { openUrl(config?.instagram);          popup.dismiss() }
        btnTwitter.setOnClickListener   { openUrl(config?.twitter);            popup.dismiss() }
        btnYoutube.setOnClickListener   { openUrl(config?.youtube);            popup.dismiss() }
        btnTiktok.setOnClickListener    { openUrl(config?.tiktok);             popup.dismiss() }

        // Mostrar/ocultar según datos de configuración
        config?.let { cfg ->
            navWebsite.visibility   = if (cfg.websiteUrl.isNotEmpty())   View.VISIBLE else View.GONE
            btnWhatsapp.visibility  = if (cfg.whatsappNumber.isNotEmpty()) View.VISIBLE else View.GONE
            btnFacebook.visibility  = if (cfg.facebook.isNotEmpty())       View.VISIBLE else View.GONE
            btnInstagram.visibility = if (cfg.instagram.isNotEmpty())      View.VISIBLE else View.GONE
            btnTwitter.visibility   = if (cfg.twitter.isNotEmpty())        View.VISIBLE else View.GONE
            btnYoutube.visibility   = if (cfg.youtube.isNotEmpty())        View.VISIBLE else View.GONE
            btnTiktok.visibility    = if (cfg.tiktok.isNotEmpty())         View.VISIBLE else View.GONE
        }

        // Anchors the popup below the menu button, 8 px down.
        popup.showAsDropDown(binding.menuButton, 0, 8)
    }

    private fun openNotificationSettings() {
        val ctx = requireContext()
        // On API 26 and later this opens the app's own notification settings page; older versions
        // fall back to the app details screen.
        val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, ctx.packageName)
        } else {
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                .setData(Uri.parse("package:${ctx.packageName}"))
        }
        startActivity(intent)
    }

    private fun loadConfig() {
        // A null cfg is ignored, so the screen keeps its earlier values. Each successful fetch,
        // including every refresh, reapplies all the views below and calls startPolling again if a
        // metadata URL is present.
        ConfigRepository.fetchConfig { cfg ->
            _binding ?: return@fetchConfig
            cfg ?: return@fetchConfig
            config = cfg

            applyStationName(cfg.stationName)

            if (cfg.slogan.isNotEmpty()) {
                binding.sloganText.text = cfg.slogan
                binding.sloganText.visibility = View.VISIBLE
            } else {
                binding.sloganText.visibility = View.GONE
            }

            if (cfg.logoUrl.isNotEmpty()) {
                // An empty logo URL skips loading, which leaves the current image in place.
                Picasso.get().load(cfg.logoUrl).into(binding.logoImage)
            }

            binding.actionWebsiteButton.visibility   = if (cfg.websiteUrl.isNotEmpty())   View.VISIBLE else View.GONE
            binding.actionWhatsappButton.visibility  = if (cfg.whatsappNumber.isNotEmpty()) View.VISIBLE else View.GONE
            binding.actionFacebookButton.visibility  = if (cfg.facebook.isNotEmpty())      View.VISIBLE else View.GONE
            binding.actionInstagramButton.visibility = if (cfg.instagram.isNotEmpty())     View.VISIBLE else View.GONE
            binding.actionYoutubeButton.visibility   = if (cfg.youtube.isNotEmpty())       View.VISIBLE else View.GONE

            if (cfg.metadataUrl.isNotEmpty()) {
                // Each non-null result updates both the service notification (when an instance
                // exists) and the card on screen.
                NowPlayingRepository.startPolling(cfg.metadataUrl) { info ->
                    _binding ?: return@startPolling
                    info ?: return@startPolling
                    // Actualizar notificación del servicio
                    RadioPlaybackService.instance?.updateNowPlaying(info.title, info.artist, info.artUrl)
                    // Actualizar tarjeta
                    updateNowPlayingCard(info)
                }
            }
        }
    }

    private fun updateNowPlayingCard(info: NowPlayingInfo) {
        _binding ?: return
        // An empty title falls back to the configured station name, or to the fixed default if
        // there is no config yet.
        binding.nowPlayingTitle.text  = info.title.ifEmpty { config?.stationName ?: "Radio Emanuel" }
        binding.nowPlayingArtist.text = info.artist.ifEmpty { "Transmitiendo en vivo" }
        if (!info.artUrl.isNullOrEmpty()) {
            Picasso.get().load(info.artUrl).into(binding.nowPlayingArt)
        }
    }

    private fun applyStationName(name: String) {
        _binding ?: return
        // Splitting on single spaces and dropping empties normalises extra spacing. For example, "
        // Radio  Luz del Valle RD " becomes [Radio, Luz, del, Valle, RD], which shows as RADIO /
        // LUZ DEL VALLE / RD.
        val words = name.trim().split(" ").filter { it.isNotEmpty() }
        when {
            words.isEmpty() -> {
                binding.stationNameLine1.text = ""
                binding.stationNameLine2.visibility = View.GONE
                binding.stationNameLine3.visibility = View.GONE
            }
            words.size == 1 -> {
                binding.stationNameLine1.text = words[0].uppercase()
                binding.stationNameLine2.visibility = View.GONE
                binding.stationNameLine3.visibility = View.GONE
            }
            words.size == 2 -> {
                binding.stationNameLine1.text = words[0].uppercase()
                binding.stationNameLine2.text = words[1].uppercase()
                binding.stationNameLine2.visibility = View.VISIBLE
                binding.stationNameLine3.visibility = View.GONE
            }
            else -> {
                val last = words.last()
                binding.stationNameLine1.text = words[0].uppercase()
                binding.stationNameLine2.text = words.subList(1, words.size - 1)
                    .joinToString(" ").uppercase()
                binding.stationNameLine2.visibility = View.VISIBLE
                binding.stationNameLine3.text = last.uppercase()
                binding.stationNameLine3.setTextColor(
                    if (last.equals("RD", ignoreCase = true)) Color.parseColor("#E30613") else Color.WHITE
                )
                binding.stationNameLine3.visibility = View.VISIBLE
            }
        }
    }

    private fun togglePlayback() {
        val streamUrl = config?.streamUrl
        val ctx = requireContext()
        // Without a stream URL, including before the first config load, the tap does nothing.
        if (streamUrl.isNullOrEmpty()) return

        // Decided from the service's static flag, which counts only while a service instance
        // exists. The button icon changes only when the service reports back through the listener.
        val action = if (RadioPlaybackService.isPlaying && RadioPlaybackService.instance != null) {
            "com.brasarel.app.PAUSE"
        } else {
            "com.brasarel.app.PLAY"
        }

        // The service receives the action together with the `stream_url` and `station_name`
        // extras.
        val intent = Intent(ctx, RadioPlaybackService::class.java).apply {
            this.action = action
            putExtra("stream_url", streamUrl)
            putExtra("station_name", config?.stationName)
        }
        ctx.startForegroundService(intent)
        // El ícono se actualiza desde el listener del servicio
    }

    private fun updatePlayButtonIcon(isPlaying: Boolean) {
        _binding ?: return
        // Uses the framework's built-in media icons, not app resources.
        binding.playPauseButton.setImageResource(
            if (isPlaying) android.R.drawable.ic_media_pause
            else           android.R.drawable.ic_media_play
        )
    }

    private fun openUrl(url: String?) {
        if (url.isNullOrEmpty()) return
        // Any non-empty string is parsed and handed to ACTION_VIEW as it is.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    private fun openWhatsApp() {
        val number = config?.whatsappNumber
        if (number.isNullOrEmpty()) return
        // The configured number is inserted as it is into the chat link path.
        openUrl("https://wa.me/$number")
    }

    private fun shareApp() {
        val name = config?.stationName ?: "Radio Emanuel"
        val url  = config?.websiteUrl
        // The website URL is appended only when it is non-empty.
        val text = if (!url.isNullOrEmpty()) "Escucha $name 📻 $url"
                   else "Escucha $name 📻"
        // Wrapping the send intent in a chooser makes the system offer the share targets each
        // time, under the title "Compartir".
        startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, text)
        }, "Compartir"))
    }

    override fun onDestroyView() {
        // A null token removes every pending callback, which ends the refresh loop. Clearing the
        // listener stops the service from calling back into this view. `_binding` is nulled last,
        // so late callbacks hit their guards and return.
        refreshHandler.removeCallbacksAndMessages(null)
        RadioPlaybackService.setListener(null)
        super.onDestroyView()
        _binding = null
    }
}
