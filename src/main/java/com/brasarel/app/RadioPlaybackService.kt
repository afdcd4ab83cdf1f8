/*
 * Runs an ExoPlayer inside a started foreground service and mirrors its state into one
 * notification and a companion isPlaying flag. onStartCommand stores the stream URL and station
 * name from a PLAY intent, goes to the foreground before acting, then plays, resumes or pauses.
 * The player listener and each command both call refreshState, which recomputes isPlaying and
 * reposts the notification. updateNowPlaying can be called on the running service through
 * instance; it replaces title and artist and reposts again when the cover art has loaded.
 * onDestroy releases the player and clears the companion's references.
 */
package com.brasarel.app

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.content.pm.ServiceInfo
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target

/**
 * Plays the radio stream in a foreground service with a media-playback notification.
 *
 * Actions: com.brasarel.app.PLAY (extras stream_url, station_name), com.brasarel.app.PAUSE and
 * com.brasarel.app.RESUME (plays the last stream again).
 */
class RadioPlaybackService : Service() {

    companion object {
        private const val CHANNEL_ID = "radio_playback"
        private const val NOTIFICATION_ID = 1

        /** True while the player plays or is about to; every change is told to the listener. */
        var isPlaying: Boolean = false
            /**
             * Setting the value it already holds returns early, so the listener sees only
             * transitions; for example, two refreshState calls that both compute true notify once.
             */
            private set(value) {
                if (field == value) return
                field = value
                stateListener?.invoke(value)
            }

        /** The running service, or null. */
        var instance: RadioPlaybackService? = null
            /**
             * Set in onCreate and cleared in onDestroy, so it is non-null only while the service
             * exists.
             */
            private set

        /**
         * Only one listener is kept: setListener replaces any earlier one and null removes it. It
         * is not called on registration, so a caller must read isPlaying for the current value.
         */
        private var stateListener: ((Boolean) -> Unit)? = null

        fun setListener(listener: ((Boolean) -> Unit)?) {
            stateListener = listener
        }
    }

    /**
     * Built lazily on the first play and then reused; it is null before that and after onDestroy,
     * so a PAUSE before any PLAY does nothing.
     */
    private var player: ExoPlayer? = null
    /**
     * Kept across commands so RESUME can replay the last PLAY's URL. A PLAY without the stream_url
     * extra resets it to null, and then PLAY and RESUME start nothing.
     */
    private var streamUrl: String? = null
    /**
     * Fallback text for the notification when title or artist is empty. onCreate sets it to the
     * app name and a PLAY with station_name overrides it.
     */
    private var stationName = ""
    private var title = ""
    private var artist = ""
    /**
     * The last cover art that loaded. It stays when a later song has no art URL or its load fails.
     */
    private var art: Bitmap? = null
    /** Held here because Picasso keeps only a weak reference to its targets. */
    private var artTarget: Target? = null

    private val playerListener = object : Player.Listener {
        // onEvents receives every batch of player changes, so play, pause, buffering, end and
        // errors all reach refreshState.
        override fun onEvents(player: Player, events: Player.Events) = refreshState()
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        stationName = getString(R.string.app_name)
        // Notification channels exist only from Android O; below that, CHANNEL_ID is passed to the
        // builder without a channel behind it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getSystemService(NotificationManager::class.java).createNotificationChannel(
                NotificationChannel(CHANNEL_ID, "Radio", NotificationManager.IMPORTANCE_LOW)
            )
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // The URL and name are stored before buildNotification runs, so the first foreground
        // notification already shows the new station name.
        if (intent?.action == "com.brasarel.app.PLAY") {
            streamUrl = intent.getStringExtra("stream_url")
            intent.getStringExtra("station_name")?.let { stationName = it }
        }
        // Started with startForegroundService, so every action goes to the foreground at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // From Android Q, the media-playback foreground service type is passed explicitly.
            startForeground(NOTIFICATION_ID, buildNotification(), ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK)
        } else {
            startForeground(NOTIFICATION_ID, buildNotification())
        }
        // PLAY and RESUME both reload streamUrl from the start, so RESUME restarts the live stream
        // rather than continuing an old buffer.
        when (intent?.action) {
            "com.brasarel.app.PLAY", "com.brasarel.app.RESUME" -> streamUrl?.let { play(it) }
            "com.brasarel.app.PAUSE" -> player?.pause()
        }
        // Right after play, playWhenReady is true and prepare has left the idle state, so
        // isPlaying is already true before any player event arrives.
        refreshState()
        // The system does not recreate the service after killing it.
        return START_NOT_STICKY
    }

    private fun play(url: String) {
        // The listener is added only when a new player is built, so it is never registered twice.
        val exo = player ?: ExoPlayer.Builder(this).build().also {
            it.addListener(playerListener)
            player = it
        }
        // Each call replaces the media item and prepares again, so the URL is loaded afresh every
        // time.
        exo.setMediaItem(MediaItem.fromUri(url))
        exo.prepare()
        exo.playWhenReady = true
    }

    /** Shows the current song in the notification, with its art as the large icon. */
    fun updateNowPlaying(title: String, artist: String, artUrl: String?) {
        this.title = title
        this.artist = artist
        showNotification()
        // Title and artist are shown at once. With no art URL, the previous art stays as the large
        // icon.
        if (artUrl.isNullOrEmpty()) return
        val target = object : Target {
            override fun onBitmapLoaded(bitmap: Bitmap, from: Picasso.LoadedFrom) {
                art = bitmap
                showNotification()
            }
            override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {}
            override fun onPrepareLoad(placeHolderDrawable: Drawable?) {}
        }
        // Only the latest target is held here, so only the newest load is kept from being
        // collected.
        artTarget = target
        Picasso.get().load(artUrl).into(target)
    }

    private fun refreshState() {
        val p = player
        // The player counts as playing while it wants to play and is buffering or ready. An error
        // moves the player to idle, so a failed stream turns isPlaying false.
        isPlaying = p != null && p.playWhenReady &&
            p.playbackState != Player.STATE_IDLE && p.playbackState != Player.STATE_ENDED
        showNotification()
    }

    private fun showNotification() {
        getSystemService(NotificationManager::class.java).notify(NOTIFICATION_ID, buildNotification())
    }

    /**
     * Empty title or artist fall back to the station name. setOngoing follows isPlaying, so the
     * notification can be dismissed while paused.
     */
    private fun buildNotification(): Notification =
        NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(android.R.drawable.ic_media_play)
            .setContentTitle(title.ifEmpty { stationName })
            .setContentText(artist.ifEmpty { stationName })
            .setLargeIcon(art)
            .setCategory(NotificationCompat.CATEGORY_TRANSPORT)
            .setOngoing(isPlaying)
            .setOnlyAlertOnce(true)
            .build()

    /**
     * Setting isPlaying here goes through the setter, so the listener is told false after the
     * player is released.
     */
    override fun onDestroy() {
        player?.release()
        player = null
        instance = null
        isPlaying = false
        super.onDestroy()
    }

    /**
     * Binding is refused; callers use start intents and the companion's instance.
     */
    override fun onBind(intent: Intent?): IBinder? = null
}
