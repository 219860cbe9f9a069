package com.ellenia.packersmovers.utils

import com.ellenia.packersmovers.dto.ItemDTO

/**
 * The booking in progress: the items the customer has added to it, shared by the booking screens.
 */
object Global {
    @JvmField
    var packageList: ArrayList<ItemDTO> = ArrayList()
}
