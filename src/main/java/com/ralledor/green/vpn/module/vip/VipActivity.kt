/*
 * Shows the monthly ("greenvpn") and yearly ("greenvpnyear") subscription offers and starts a
 * purchase of the selected one. Product details arrive through the application's
 * BillingClientLifecycle LiveData. priceView then splits each localized price into a currency
 * prefix and a numeric part, and stores both for the button label and the yearly saving. clickType
 * holds the selection and is shared by click, priceView and the buy button. Purchase updates are
 * recorded in SPUtils so that ad display can be switched on or off.
 */
package com.ralledor.green.vpn.module.vip

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.gyf.immersionbar.ImmersionBar
import com.ralledor.green.vpn.App
import com.ralledor.green.vpn.BaseActivity
import com.ralledor.green.vpn.R
import com.ralledor.green.vpn.buy.BillingClientLifecycle
import com.ralledor.green.vpn.databinding.ActivityChargeBinding
import com.common.ads.utils.SPUtils
import com.common.ads.App as AdApp
import java.math.BigDecimal
import java.text.DecimalFormat
import java.util.regex.Pattern

class VipActivity : BaseActivity() {
    lateinit var mBinding: ActivityChargeBinding
    // Selected plan: 1 = monthly, 0 = yearly
    var clickType = 0
    /**
     * Product details keyed by product id, filled by the skusWithSkuDetails observer. It stays
     * null until that observer fires, and the buy button does nothing before then.
     */
    var skuMap: Map<String, SkuDetails>? = null
    /**
     * priceMonth and priceYear hold only the trailing number of each price, such as "4.99". pMonth
     * and pYear hold the full localized string, such as "US$4.99".
     */
    private var priceMonth = ""
    private var priceYear = ""
    private var pMonth = ""
    private var pYear = ""

    private var billingClientLifecycle: BillingClientLifecycle? = null

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_charge)
        ImmersionBar.with(this).apply {
            statusBarDarkFont(false)
            barParams.apply {
                statusBarColor = Color.TRANSPARENT
                fitsSystemWindows(true)
            }
            init()
        }

        mBinding.back.setOnClickListener {
            this@VipActivity.finish()
        }

        billingClientLifecycle = (application as App).billingClientLifecycle
        billingClientLifecycle?.also {
            lifecycle.addObserver(it)
        }

        billingClientLifecycle?.skusWithSkuDetails?.observe(this@VipActivity) {
            skuMap = it

            it["greenvpn"]?.also {
                priceView(mBinding.monthPrice, mBinding.monthUnit, it.price, 1)
            }

            it["greenvpnyear"]?.also {
                priceView(mBinding.yearPrice, mBinding.yearUnit, it.price, 12)

            // This branch runs only after the monthly price has been parsed earlier in the same
            // callback. For example, a month of 4.99 and a year of 29.99 give (1 -
            // 29.99/59.88)*100 = 49.916, which rounds to 49.92.
            if (!TextUtils.isEmpty(priceMonth) && !TextUtils.isEmpty(priceYear)) {
                try {
                    val yearPrice = priceYear.toDouble()
                    val mMonthPrice = priceMonth.toDouble()
                    val temp = (1 - yearPrice / (mMonthPrice * 12)) * 100
                    val discount = BigDecimal(temp).setScale(2, BigDecimal.ROUND_HALF_UP).toDouble()
                    mBinding.yearTotal.text =
                        "save${discount}%${mBinding.yearUnit.text.trim()}${getOneMonthPrice(it.price)}/" + getString(
                            R.string.month
                        )
                } catch (e: NumberFormatException) {
                    Log.e("aaa", "initData:  格式错误" + e.message)
                }
            }
            }
        }
        billingClientLifecycle?.purchaseUpdateEvent?.observe(this@VipActivity, PurchasesObserver)

        mBinding.month.setOnClickListener {
            clickType = 1
            click(mBinding.month, mBinding.year, 1)
        }

        mBinding.year.setOnClickListener {
            clickType = 0
            click(mBinding.year, mBinding.month, 12)
        }


        // Selects the yearly plan by default. Until prices arrive, pYear is empty, so the button
        // shows "12Month: " with no amount.
        mBinding.year.performClick()

        mBinding.vipButton.setOnClickListener {
            if (clickType == 1) {
                skuMap?.run {
                    this["greenvpn"]?.run {
                        billingClientLifecycle?.buy(
                            this@VipActivity,
                            this
                        )
                    }
                }
            } else if (clickType == 0) {
                skuMap?.run {
                    this["greenvpnyear"]?.run {
                        billingClientLifecycle?.buy(
                            this@VipActivity,
                            this
                        )
                    }
                }
            }
        }

    }


    @SuppressLint("SetTextI18n")
    fun click(clickView: View, other: View, clickType: Int) {
        clickView.setBackgroundResource(R.drawable.shape_vip2)
        other.setBackgroundResource(R.drawable.shape_vip)
        when (clickType) {
            1 -> {
                mBinding.vipButton.text = "1Month: $pMonth"
            }
            12 -> {
                mBinding.vipButton.text = "12Month: ${mBinding.yearUnit.text.trim()}${getOneMonthPrice(pYear)}"
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun priceView(textView: TextView, unit: TextView, price: String, month: Int) {
        // Matches the number at the end of the price string. For "US$4.99", the split leaves "US$"
        // as the unit and the match gives "4.99".
        val pattern1 = "\\d+\\.?\\d*$"
        val p = Pattern.compile(pattern1)
        val strings = p.split(price, -1)
        if (strings.isNotEmpty()) {
            unit.text = strings[0]
        }
        val m = p.matcher(price)
        if (m.find()) {
            if (month == 1) {
                pMonth = price
                priceMonth = m.group()
                mBinding.monthTotal.text = "$price/" + getString(R.string.month)
                // The label is updated only if this plan is the current selection, so the other
                // plan's label is left untouched.
                if (clickType == 1) {
                    mBinding.vipButton.text = "1Month: $price"
                }
            } else {
                pYear = price
                priceYear = m.group()
                if (clickType == 0) {
                    mBinding.vipButton.text =
                        "12Month: ${mBinding.yearUnit.text.trim()}${getOneMonthPrice(price)}"
                }
            }
            textView.text = m.group()
        }
    }

    /**
     * Divides the trailing number by 12 and formats it to two decimals. For example, "29.99" gives
     * 2.4991, which becomes "2.50". Null, empty or non-numeric input returns "".
     */
    fun getOneMonthPrice(s: String?): String {
        var price = ""
        if (!s.isNullOrEmpty()) {
            val pattern = "\\d+\\.?\\d*$"
            val p = Pattern.compile(pattern)
            val m = p.matcher(s)
            if (m.find()) {
                val yearPrice = (m.group().toDouble() / 12)
                val decimalFormat = DecimalFormat("######0.00")
                price += decimalFormat.format(yearPrice)
            }
        }
        return "$price"
    }


    /**
     * Saves the purchase count under "vpn"/"purchasesSize", the value SplashViewModel reads, and
     * turns ads off whenever at least one purchase exists. A null list throws at the !! operator.
     */
    object PurchasesObserver : Observer<List<Purchase>> {

        override fun onChanged(data: List<Purchase>?) {
            data?.forEach {
                Log.e("aaa", "initData: ${it.originalJson}")
            }
            Log.e("aaa", "initData: 购买的个数 ${data?.size}")
            SPUtils.getInstance().put("vpn", "purchasesSize", data!!.size)
            AdApp.isShowAd = data.size <= 0
        }

    }

}
