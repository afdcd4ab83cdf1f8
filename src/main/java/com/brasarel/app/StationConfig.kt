package com.brasarel.app

/**
 * The station's settings from config.php, as ConfigRepository builds them; empty strings mean
 * "not configured".
 */
data class StationConfig(
    val stationName: String,
    val slogan: String,
    val logoUrl: String,
    val streamUrl: String,
    val metadataUrl: String,
    val primaryColor: String,
    val facebook: String,
    val instagram: String,
    val twitter: String,
    val youtube: String,
    val tiktok: String,
    val whatsappNumber: String,
    val websiteUrl: String,
    val donationUrl: String,
    val videoUrl: String
)
