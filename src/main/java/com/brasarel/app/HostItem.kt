/*
 * Holds one host's id, name, photo URL and role as parsed.
 */
package com.brasarel.app

data class HostItem(
    val id: Int,
    val name: String,
    val photoUrl: String,
    val role: String
)
