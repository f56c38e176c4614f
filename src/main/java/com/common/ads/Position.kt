/*
 * Describes one ad entry with two weights; show and click limits default to Int.MAX_VALUE.
 */
package com.common.ads

data class Position(
    val ad_type:Int=0, //广告类型
    val adv:String="", //广告平台
    val pos_id:String="", //广告位平台对应的标识
    val unit_id:String="",
    val ratio:Int=0, // ads 内的权重
    val type_ratio:Int=0, // 所有广告列表内的权重
    var positionId:String="",
    var limit_click_count:Int=Int.MAX_VALUE,
    var limit_show_count:Int=Int.MAX_VALUE)
