/*
 * Keeps the ad slot setup and the per-placement show and click limits in one singleton, and picks,
 * filters and loads ads from them. init restores the saved count map, or seeds an empty CountBean
 * for each of nine slot keys. deal then copies each slot's position list into its own field, tags
 * the list's first entry with the slot key and records its limits in totalMap. init must run
 * first, because a slot with no totalMap entry gets no limits recorded. selectAd, loadNativeAd and
 * openAdLoadSuccessFactory later read that tag back as the key for the Statistical availability
 * checks.
 */
package com.common.ads

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.ViewGroup
import com.common.ads.ad.AdCallback
import com.common.ads.ad.AdException
import com.common.ads.ad.BaseOpenAd
import com.common.ads.ad.NativeView
import com.common.ads.ad.google.OpAdGG
import com.common.ads.ad.google.OpAdGGInter
import com.common.ads.statistic.AdCount
import com.common.ads.statistic.CountBean
import com.common.ads.statistic.Statistical
import com.common.ads.statistic.StatisticalUtil
import com.common.ads.utils.SPUtils
import com.common.ads.utils.Util
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.util.LogUtil
import java.util.Date

/**
 * As a Kotlin object it has a single instance, so its fields are shared by every caller for the
 * life of the process.
 */
object Ad {

    // Ad loading and displaying functionality

    var openAds: List<Position>? = emptyList()
    /**
     * One list per slot, filled by initShowClickCount from the matching key. Each stays empty
     * until deal sees that key, and selectAd and the loaders return early on an empty list.
     */
    var changeInterAds: List<Position>? = emptyList()
    var connInterAds: List<Position>? = emptyList()
    var disVpnInterAds: List<Position>? = emptyList()
    var completeBackInterAds: List<Position>? = emptyList()
    var mainNativeAds: List<Position>? = emptyList()
    var completeNativeAds: List<Position>? = emptyList()
    var speedAds: List<Position>? = emptyList()
    var dialogNativeAd: List<Position>? = emptyList()
    /**
     * Maps a slot key to a CountBean, whose adMap holds one AdCount per pos_id. init replaces the
     * whole map when saved data exists.
     */
    var totalMap: MutableMap<String, CountBean> = HashMap()

    fun init() {
        //读取保存的统计数据
        val statisticalData = SPUtils.getInstance().getString("statisticalData", "")
        // With saved data the map comes only from the JSON, so a key missing there stays missing.
        // Without saved data the nine slot keys are seeded with fresh CountBeans and no day check
        // is made.
        if (statisticalData.isNotEmpty()) {
            val type = object : TypeToken<Map<String, CountBean>>() {}.type
            totalMap = Gson().fromJson(
                statisticalData,
                type
            )

            //判断是否天数过去 是 回复统计数据
            val strTmp = SPUtils.getInstance().getString("lastTime", "")
            val currentTime = Util.dateToString(Date())
            // resetCount is called when no lastTime is stored or when the current date string no
            // longer contains the stored one.
            if (TextUtils.isEmpty(strTmp) || !currentTime.contains(strTmp)) {
                StatisticalUtil.INSTANCE.resetCount()
            }
        } else {
            totalMap["300201"] = CountBean()
            totalMap["300203"] = CountBean()
            totalMap["300202"] = CountBean()
            totalMap["300207"] = CountBean()
            totalMap["300205"] = CountBean()
            totalMap["300204"] = CountBean()
            totalMap["300206"] = CountBean()
            totalMap["300210"] = CountBean()
            totalMap["300211"] = CountBean()
        }
    }

    private fun initAdMap(adPosList: List<Position>?, key: String) {
        // Slots absent from totalMap are skipped, so no limits are recorded for them.
        val countBean: CountBean = totalMap[key] ?: return

        adPosList?.forEach { uAdPos: Position ->
            var adCount: AdCount? = countBean.adMap[uAdPos.pos_id]
            // Both branches make the same call. A pos_id seen before keeps its existing AdCount
            // and only its maxima change, while a new pos_id gets a fresh AdCount.
            if (adCount == null) {
                adCount = AdCount()
                maxShowAndClick(uAdPos, adCount, countBean)
            } else {
                maxShowAndClick(uAdPos, adCount, countBean)
            }
        }
    }

    private fun maxShowAndClick(
        uAdPos: Position,
        adCount: AdCount,
        countBean: CountBean
    ) {
        // Only FB and google have limits. For any other adv the AdCount is still stored, with its
        // maxima untouched.
        when (uAdPos.adv) {
            "FB" -> {
                // A stored maximum is replaced by the position's limit only while it is non-zero,
                // so a zero maximum stays zero.
                if (adCount.fbMaxShowCount != 0) {
                    adCount.fbMaxShowCount = uAdPos.limit_show_count
                }
                if (adCount.fbMaxClickCount != 0) {
                    adCount.fbMaxClickCount = uAdPos.limit_click_count
                }
            }

            "google" -> {
                if (adCount.ggMaxShowCount != 0) {
                    adCount.ggMaxShowCount = uAdPos.limit_show_count
                }
                if (adCount.ggMaxClickCount != 0) {
                    adCount.ggMaxClickCount = uAdPos.limit_click_count
                }
            }
        }
        // Writing back is what registers a new AdCount; for an existing one it puts back the same
        // object.
        countBean.adMap[uAdPos.pos_id] = adCount
    }

    /**
     * Each of the nine keys is handled only if present in pos. Other keys are ignored, and slots
     * missing from pos keep their previous lists.
     */
    fun deal(pos: Map<String, Positions>) {
        //pos 待处理的数据
        pos["300201"]?.also { openPos ->
            initShowClickCount("300201", openPos)
        }
        pos["300203"]?.also { interPos ->
            initShowClickCount("300203", interPos)
        }
        LogUtil.log("pos: ${pos.count()}")
        LogUtil.log("pos1: ${pos.keys}")
        pos["300202"]?.also { nativePos ->
            initShowClickCount("300202", nativePos)
        }
        pos["300207"]?.also { disInterPos ->
            initShowClickCount("300207", disInterPos)
        }
        pos["300205"]?.also { completeBackInterPos ->
            initShowClickCount("300205", completeBackInterPos)
        }
        pos["300204"]?.also { changeInterPos ->
            initShowClickCount("300204", changeInterPos)
        }
        pos["300206"]?.also { completeNativePos ->
            initShowClickCount("300206", completeNativePos)
        }
        pos["300210"]?.also { speedNativePos ->
            initShowClickCount("300210", speedNativePos)
        }
        pos["300211"]?.also { dialogNativePos ->
            initShowClickCount("300211", dialogNativePos)
        }
    }

    private fun initShowClickCount(key: String, positions: Positions) {
        // Every branch follows the same steps: store the list in the slot's field, tag its first
        // entry with the key, then record its limits.
        when (key) {
            "300201" -> {
                openAds = positions.position
                // Tagging the first entry is how later calls learn which slot a list belongs to,
                // since they read adPosList[0].positionId. An empty list is stored untagged.
                openAds?.takeIf { it.isNotEmpty() }?.also { list -> list[0].positionId = key }
                initAdMap(openAds, key)
            }

            "300203" -> {
                connInterAds = positions.position
                connInterAds?.takeIf { it.isNotEmpty() }?.also { list -> list[0].positionId = key }
                initAdMap(connInterAds, key)
            }

            "300202" -> {
                val log = "init native pos: ${positions.position.size}"
                LogUtil.log(log, true)
                mainNativeAds = positions.position
                mainNativeAds?.takeIf { it.isNotEmpty() }?.also { list -> list[0].positionId = key }
                initAdMap(mainNativeAds, key)
            }

            "300207" -> {
                disVpnInterAds = positions.position
                disVpnInterAds?.takeIf { it.isNotEmpty() }?.also { list -> list[0].positionId = key }
                initAdMap(disVpnInterAds, key)
            }

            "300205" -> {
                completeBackInterAds = positions.position
                completeBackInterAds?.takeIf { it.isNotEmpty() }?.also { list ->
                    list[0].positionId = key
                }
                initAdMap(completeBackInterAds, key)
            }

            "300204" -> {
                changeInterAds = positions.position
                changeInterAds?.takeIf { it.isNotEmpty() }?.also { list -> list[0].positionId = key }
                initAdMap(changeInterAds, key)
            }

            "300206" -> {
                completeNativeAds = positions.position
                completeNativeAds?.takeIf { it.isNotEmpty() }?.also { list ->
                    list[0].positionId = key
                }
                initAdMap(completeNativeAds, key)
            }

            "300210" -> {
                speedAds = positions.position
                speedAds?.takeIf { it.isNotEmpty() }?.also { list ->
                    list[0].positionId = key
                }
                initAdMap(speedAds, key)
            }

            "300211" -> {
                dialogNativeAd = positions.position
                dialogNativeAd?.takeIf { it.isNotEmpty() }?.also { list ->
                    list[0].positionId = key
                }
                initAdMap(dialogNativeAd, key)
            }
        }
    }

    //过滤无效的广告数据
    fun filterNotAvailableAd(
        positions: List<Position>,
        positionId: String
    ): List<Position> {
        // Keeps an entry only if Statistical reports its pos_id as available under positionId for
        // its network. Entries of any adv other than FB or google are dropped, and input order is
        // kept.
        val adPosList = ArrayList<Position>()
        positions.forEach {
            when (it.adv) {
                "FB" -> {
                    if (Statistical.INSTANCE.isAvailableByFB(positionId, it.pos_id)) {
                        adPosList.add(it)
                    }
                }

                "google" -> {
                    if (Statistical.INSTANCE.isAvailableByGG(positionId, it.pos_id)) {
                        adPosList.add(it)
                    }
                }
            }
        }
        Log.e("aaa", "filterNotAvailableAd: 过滤之后的广告个数 ${adPosList.size}")

        return adPosList
    }

    fun filterNotAvailableAdNativeView(
        positions: List<Position>,
        positionId: String
    ): List<Position> {
        val adPosList = ArrayList<Position>()
        positions.forEach {
            when (it.adv) {
                "FB" -> {
                    if (Statistical.INSTANCE.isAvailableByFBNative(positionId, it.pos_id)) {
                        adPosList.add(it)
                    }
                }

                "google" -> {
                    if (Statistical.INSTANCE.isAvailableByGGNative(positionId, it.pos_id)) {
                        adPosList.add(it)
                    }
                }

                else -> {
                    // Unlike filterNotAvailableAd, entries of other networks pass through here
                    // without a check.
                    adPosList.add(it)
                }
            }
        }

        return adPosList
    }

    fun loadNativeAd(
        adPosList: List<Position>?,
        nativeView: NativeView,
        loadSize: Int = 0
    ) {
        LogUtil.log("nativeAd size: ${adPosList?.size}", true)
        Log.e("aaa", "loadNativeAd:  VPN链接之后可以加载  原生广告")
        if (adPosList.isNullOrEmpty()) return
        // The slot key comes from the first entry of the unfiltered list, so it is still known
        // even when that entry is filtered out.
        val adKey = adPosList[0].positionId
        val adPosListTmp = filterNotAvailableAdNativeView(adPosList, adKey)
        if (adPosListTmp.isEmpty()) return
        // Only the entries that passed the filter are loaded.
        adPosListTmp.forEach {
            // Every available placement is requested, not just one. Entries of other networks pass
            // the filter but are not loaded, and loadSize reaches only the google loader.
            when (it.adv) {
                "FB" -> {
                    nativeView.loadFbNative(it.pos_id, adKey)
                }

                "google" -> {
                    nativeView.loadGgNative(it.pos_id, adKey, loadSize)
                }
            }
        }
    }

    fun openAdLoadSuccessFactory(
        viewGroup: ViewGroup,
        activity: Activity,
        adPosList: List<Position>?,
        callBack: AdListCallBack
    ) {
        val adList = ArrayList<BaseOpenAd>()
        // The callback always gets a list: at once and empty when nothing is configured or
        // available, otherwise after the delay below.
        if (adPosList.isNullOrEmpty()) {
            callBack.result(adList)
            return
        }
        val adKey = adPosList[0].positionId
        val adPosListTmp = filterNotAvailableAd(adPosList, adKey)
        if (adPosListTmp.isEmpty()) {
            callBack.result(adList)
            return
        }
        adPosListTmp.forEach {
            // Only google entries are built. ad_type 1 makes an OpAdGG and
            // Constant.TYPE_INTERSTITIAL makes an OpAdGGInter; other types and networks are
            // skipped.
            when (it.adv) {
                "google" -> {
                    when (it.ad_type) {
                        1 -> {
                            OpAdGG(activity, it.pos_id, adKey).apply {
                                typeRatio = it.type_ratio
                                adListener = object : AdCallback {
                                    override fun onAdFailedToLoad(error: AdException?) {
                                        val log = "google ad load error --- ${
                                            error?.message
                                        } --- "
                                        LogUtil.log(log, true)
                                    }

                                    override fun onAdLoaded() {
                                        // adList grows in the order loads finish, not in position
                                        // order. A failed load is only logged and never added.
                                        adList.add(this@apply)
                                    }

                                    override fun onAdClosed() {
                                    }

                                }
                                loadAd()
                            }
                        }

                        Constant.TYPE_INTERSTITIAL -> {
                            OpAdGGInter(activity, it.pos_id, adKey).apply {
                                typeRatio = it.type_ratio
                                adListener = object : AdCallback {
                                    override fun onAdFailedToLoad(error: AdException?) {
                                        val log = "google ad load error --- ${
                                            error?.message
                                        } --- "
                                        LogUtil.log(log, true)
                                    }

                                    override fun onAdLoaded() {
                                        adList.add(this@apply)
                                    }

                                    override fun onAdClosed() {
                                    }

                                }
                                loadAd()
                            }
                        }
                    }
                }
            }
        }
        // The result is whatever loaded within 3000 ms. The same ArrayList is handed over, so an
        // ad that finishes later is still appended to the list the callback received.
        Handler(Looper.getMainLooper()).postDelayed({
            callBack.result(adList)
        }, 3000)
    }

    fun selectAd(adPosList: List<Position>?): Position? {
        // A global off switch: when App.isShowAd is false no slot returns an ad, whatever its
        // limits.
        if (!App.isShowAd) return null

        if (adPosList.isNullOrEmpty()) return null

        val adKey = adPosList[0].positionId
        val adPosListTmp = filterNotAvailableAd(adPosList, adKey)
        if (adPosListTmp.isEmpty()) return null

        // Filtered entries are grouped by adv, and each network keeps its entries in input order.
        val adPosListMap = HashMap<String, MutableList<Position>>()
        adPosListTmp.forEach { uAdPos: Position ->
            val adPosList = adPosListMap[uAdPos.adv]
            adPosList?.add(uAdPos)
            if (adPosList == null) {
                adPosListMap[uAdPos.adv] = mutableListOf(uAdPos)
            }
        }
        // The weights and the chosen index both come from this one list, so the HashMap's
        // unspecified iteration order cannot pair a weight with the wrong group.
        val adPosListData = adPosListMap.values.toMutableList()
        // A network's weight is the ratio of its first entry; the other entries' ratio values are
        // not used. Example: google entries with ratio 7 and type_ratio 2 and 1, plus one FB entry
        // with ratio 3, give google a 7 in 10 chance, then its first entry a 2 in 3 chance.
        val ratios = adPosListData.map { it.firstOrNull()?.ratio ?: 0 }
        val weightedAdPosList = adPosListData[selectIndexBy(ratios)]
        val selectedAd = weightedAdPosList[selectIndexBy(weightedAdPosList.map { ad -> ad.type_ratio })]
        // The chosen entry is tagged with the slot key, since it may not be the first entry that
        // carried it.
        selectedAd.positionId = adKey
        Log.e("aaa", "selectAd: 选中广告的ID  " + adKey)
        return selectedAd
    }

    // 按权重随机选出下标
    fun selectIndexBy(ratios: List<Int>): Int {
        val total = ratios.sum()
        // Picks an index with probability proportional to its weight. With weights [3, 1], total
        // is 4, and draws 0..2 give index 0 while draw 3 gives index 1. A total of zero makes the
        // range empty, so such a list falls back to the first entry without a draw.
        if (total <= 0) return 0
        var compare = (0 until total).random()
        ratios.forEachIndexed { index, item ->
            if (compare < item) {
                return index
            } else {
                compare -= item
            }
        }
        // With non-negative weights the loop always returns before this line, because the draw is
        // below their sum.
        return 0
    }

    /**
     * Receives the open ads built by openAdLoadSuccessFactory, either at once when none can load
     * or after its fixed delay.
     */
    interface AdListCallBack {
        fun result(adList: List<BaseOpenAd>)
    }
}
