/*
 * Holds nullable province, city and county names as one mutable value.
 */
package com.callato.timeclock.bean

data class Location(
    var province: String?,
    var city: String?,
    var county: String?
)
