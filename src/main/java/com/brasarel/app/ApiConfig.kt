package com.brasarel.app

/** Central API configuration */
object ApiConfig {
    /** The JVM system property config_url points the app at another panel. */
    val CONFIG_URL get() = System.getProperty("config_url") ?: "https://apps.backend.example/station/api/config.php"
    /**
     * Derived by stripping the config path, so every endpoint shares one host.
     */
    val BASE_URL        get() = CONFIG_URL.replace("/api/config.php", "")
    val PRIVACY_POLICY_URL get() = "$BASE_URL/privacy.php"
}
