/*
 * Serializable holder for a dated clock-in, clock-out and note, every field nullable and mutable.
 */
package id.co.fenbetec.absenku.data.model.local

import java.io.Serializable

data class ScheduleDto(
    var date: String ?= null,
    var clockIn: String ?= null,
    var clockOut: String ?= null,
    var note: String ?= null
): Serializable
