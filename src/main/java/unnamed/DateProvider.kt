package unnamed

import java.time.LocalDate

/** The device's current date and time, for the daily lesson and progress records. */
object DateProvider {
    /** Today's date in the device's time zone; its string form is the stored day key ("2024-05-31"). */
    @JvmStatic
    fun today(): LocalDate = LocalDate.now()

    /** The same as today: recordActiveDay asks for it under this name. */
    @JvmStatic
    fun now(): LocalDate = today()

    @JvmStatic
    fun currentTimeMillis(): Long = System.currentTimeMillis()
}
