/*
 * Plays a live video stream in an ExoPlayer and pauses the radio service while the view exists.
 * Playback starts at once on a built-in URL, then switches to the URL from ConfigRepository if
 * that one differs. Whether the radio was playing is recorded on entry, and onDestroyView releases
 * the player and resumes the radio only in that case.
 */
package com.brasarel.app.fragments

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import com.brasarel.app.ConfigRepository
import com.brasarel.app.R
import com.brasarel.app.RadioPlaybackService

class VideoFragment : Fragment(R.layout.fragment_video) {

    private var player: ExoPlayer? = null
    private var wasRadioPlayingBeforeVideo = false
    // URL por defecto hasta que cargue la configuración del panel.
    private var videoStreamUrl = "https://video.radio.example:3868/live/stream.m3u8"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Pause radio if playing
        wasRadioPlayingBeforeVideo = RadioPlaybackService.isPlaying
        if (wasRadioPlayingBeforeVideo) {
            val intent = Intent(requireContext(), RadioPlaybackService::class.java).apply {
                action = "com.brasarel.app.PAUSE"
            }
            // The pause is sent to the service as an intent action through startForegroundService.
            requireContext().startForegroundService(intent)
        }

        val playerView = view.findViewById<PlayerView>(R.id.videoPlayerView)
        player = ExoPlayer.Builder(requireContext()).build().also { exo ->
            playerView.player = exo
            exo.setMediaItem(MediaItem.fromUri(videoStreamUrl))
            exo.prepare()
            exo.playWhenReady = true
        }

        // La configuración remota puede reemplazar la URL por defecto.
        ConfigRepository.fetchConfig { config ->
            val dynamicUrl = config?.videoUrl
            // The player null check keeps a late config response from restarting playback after
            // onDestroyView has released the player. An equal URL is skipped so the running stream
            // is not prepared again.
            if (!dynamicUrl.isNullOrEmpty() && dynamicUrl != videoStreamUrl && player != null) {
                videoStreamUrl = dynamicUrl
                player?.setMediaItem(MediaItem.fromUri(videoStreamUrl))
                player?.prepare()
                player?.playWhenReady = true
            }
        }
    }

    override fun onDestroyView() {
        player?.release()
        player = null
        // Resumes only when this screen did the pausing, so a radio that was already stopped stays
        // stopped.
        if (wasRadioPlayingBeforeVideo) {
            val intent = Intent(requireContext(), RadioPlaybackService::class.java).apply {
                action = "com.brasarel.app.RESUME"
            }
            requireContext().startForegroundService(intent)
        }
        super.onDestroyView()
    }
}
