/*
 * Holds the data for one carousel cell. The defaults, an empty title and a null id, describe a
 * blank cell, which the adapter hides without wiring listeners.
 */
package com.ralvaria.kolb_general.commomGuitarBass

data class KolbCarouselModel(val title: String ="",
                             val id: Int? = null,
                             val urlThumbnail: String? = null,
                             val onClick: ((kitId: Int) -> Unit)? = null,
                             val isDownloaded: Boolean = false,
                             var downloadNumber: Int? = null,
                             var isInternalKit: Boolean  = false)
