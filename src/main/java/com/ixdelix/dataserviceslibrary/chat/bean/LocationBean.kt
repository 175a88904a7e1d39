package com.ixdelix.dataserviceslibrary.chat.bean

/** A place picked on the map: where it is and its address. */
class LocationBean {
    @JvmField var latitude = 0.0
    @JvmField var longitude = 0.0
    @JvmField var address: String? = null
}
