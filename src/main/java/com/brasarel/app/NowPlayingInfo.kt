package com.brasarel.app

/**
 * title and artist are empty when absent; artUrl is null when absent or blank.
 */
data class NowPlayingInfo(
    val displayText: String,   // texto de la canción o "🔴 En vivo: nombre"
    val title: String,
    val artist: String,
    val artUrl: String?
)
