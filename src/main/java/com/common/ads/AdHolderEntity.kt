package com.common.ads

/**
 * pos maps a string key to its Positions, next to enabled and interval.
 */
data class AdHolderEntity(
        val adv:Adv,
        val enabled:Boolean,
        val interval:Int,//间隔 时间
        val pos:Map<String,Positions>,//g广告 id 集合
)
