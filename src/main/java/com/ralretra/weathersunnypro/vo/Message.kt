/*
 * Wraps a single message text that can be reassigned.
 */
package com.ralretra.weathersunnypro.vo

data class Message(var message: String)
