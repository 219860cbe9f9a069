package com.ellenia.packersmovers.utils

/**
 * EventBus event posted when a booking changed, so a list showing it reloads.
 */
data class RefreshCurrentList(val message: String)
