/*
 * One program slot, with its host, day and start and end times kept as plain strings.
 */
package com.brasarel.app

data class ScheduleItem(
    val id: Int,
    val programName: String,
    val hostName: String,
    val hostPhotoUrl: String,
    val startTime: String,
    val endTime: String,
    val dayOfWeek: Int
)
