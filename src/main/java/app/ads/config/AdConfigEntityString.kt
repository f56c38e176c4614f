/*
 * Holds the same nine ad settings as nullable strings and converts them, field by field, into the
 * integer form.
 */
package app.ads.config

data class AdConfigEntityString(
    val google_click_count : String?,
    val google_show_count : String?,
    val fb_click_count : String?,
    val fb_show_count : String?,
    val min_time_alert : String?,
    val max_time_alert : String?,
    val user_timeout : String?,
    val vip_max_time : String?,
    val load_Ad_By_Vpn : String?,
){
    /**
     * A null string stays null, but text that is not a decimal integer, such as "3.5" or "12a",
     * throws NumberFormatException and aborts the whole conversion.
     */
    fun toInt() : AdConfigEntity{
        // Arguments are positional, so their order must match the constructor.
        return AdConfigEntity(
            google_click_count?.toInt(),
            google_show_count?.toInt(),
            fb_click_count?.toInt(),
            fb_show_count?.toInt(),
            min_time_alert?.toInt(),
            max_time_alert?.toInt(),
            user_timeout?.toInt(),
            vip_max_time?.toInt(),
            load_Ad_By_Vpn?.toInt(),
        )
    }
}
