/*
 * Shows one news item whose fields arrive as Intent string extras under the companion keys, which
 * the list adapter fills. A missing extra becomes an empty string, so that view shows blank text.
 */
package com.brasarel.app

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.squareup.picasso.Picasso

/**
 * Muestra el detalle completo de una noticia: título, fecha, imagen y texto.
 */
class NewsDetailActivity : AppCompatActivity() {

    /**
     * The sender must use these same keys, or the values read back as empty.
     */
    companion object {
        const val EXTRA_TITLE = "title"
        const val EXTRA_SUMMARY = "summary"
        const val EXTRA_IMAGE_URL = "image_url"
        const val EXTRA_DATE = "date"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_news_detail)

        val title = intent.getStringExtra(EXTRA_TITLE).orEmpty()
        val summary = intent.getStringExtra(EXTRA_SUMMARY).orEmpty()
        val imageUrl = intent.getStringExtra(EXTRA_IMAGE_URL).orEmpty()
        val date = intent.getStringExtra(EXTRA_DATE).orEmpty()

        findViewById<TextView>(R.id.detailTitle).text = title
        findViewById<TextView>(R.id.detailSummary).text = summary
        findViewById<TextView>(R.id.detailDate).text = date

        // The image is shown and loaded only for a non-empty URL; otherwise its visibility stays
        // as the layout defines it.
        val image = findViewById<ImageView>(R.id.detailImage)
        if (imageUrl.isNotEmpty()) {
            image.visibility = View.VISIBLE
            Picasso.get()
                .load(imageUrl)
                .into(image)
        }

        // Closes this screen and returns to the previous one.
        findViewById<View>(R.id.backButton).setOnClickListener { finish() }
    }
}
