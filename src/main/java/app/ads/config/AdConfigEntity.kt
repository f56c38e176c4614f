/*
 * Holds ad click and show limits and alert timing settings as nullable integers; the generated
 * equality, hashing and copy cover all nine fields.
 */
package app.ads.config

data class AdConfigEntity(
    val google_click_count : Int?,
    val google_show_count : Int?,
    val fb_click_count : Int?,
    val fb_show_count : Int?,
    val min_time_alert : Int?,
    val max_time_alert : Int?,
    val user_timeout : Int?,
    val vip_max_time : Int?,
    val load_Ad_By_Vpn : Int?,
){
    // vip_max_time and load_Ad_By_Vpn are not part of the text form
    override fun toString() : String{
        // Because this text replaces the generated one, two objects differing only in the omitted
        // fields print alike yet compare unequal.
        return "AdConfigEntity(google_click_count=$google_click_count, google_show_count=$google_show_count, " +
            "fb_click_count=$fb_click_count, fb_show_count=$fb_show_count, min_time_alert=$min_time_alert, " +
            "max_time_alert=$max_time_alert, user_timeout=$user_timeout)"
    }
}
