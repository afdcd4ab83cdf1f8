package com.brasarel.app

// ── Modelo de datos para una noticia ─────────────────────────────────────────

data class NewsItem(
    val id: Int,
    val title: String,
    val summary: String,
    val imageUrl: String,
    val publishedAt: String
)
