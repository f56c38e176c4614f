/*
 * Runs the main VPN screen: it binds to VpnStateService, mirrors the service state onto a
 * ConnectStateView through updateUIBy, and drives connecting and disconnecting through con(),
 * dis() and disVpn(). Share progress and direct-disconnect requests arrive as EventBus messages
 * handled in onMessageEvent on the main thread. The share button opens a system chooser whose
 * picked target is reported to MyBroadcastReceiver, which grants or extends VIP time kept in
 * SPUtils preferences. At startup the selected server is restored from the "vpn" SharedPreferences
 * into VpnState. Ads are preloaded either once in onCreate or on each resume, depending on
 * Constant.INSTANCE.isLoadAdByVpn.
 */
package com.ralledor.green.vpn.module.main

import app.config.AppConfig
import app.ads.PopCountState
import app.vpn.ads.AdHolder
import app.vpn.ads.InterAdLogCallback
import app.vpn.ads.InterAdLoader
import app.vpn.ads.VpnInterAdLoader
import app.vpn.ads.VpnState
import app.ads.config.MessageEvent
import app.ads.config.VpnInfoEntity
import app.lifecycle.DialogItem
import app.lifecycle.TimerHolder
import app.lifecycle.VipTimerTask
import app.main.ui.ConnectStateView
import app.main.ui.FunctionStateListener
import app.main.ui.MainErrorObserver
import app.main.ui.ShowAdThenUpdateAction
import app.main.ui.TimeoutObserver

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.net.VpnService
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.util.Log
import android.view.View

import androidx.activity.viewModels
import androidx.annotation.RequiresApi
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer

import com.bumptech.glide.Glide
import com.common.ads.Ad
import com.common.ads.AdSdk
import com.common.ads.Constant
import com.common.ads.inter.InterAd
import com.common.ads.native_.DisConnNative
import com.common.ads.native_.HomeNative
import com.common.ads.native_.SuccessNative
import com.common.ads.utils.SPUtils
import com.freetech.vpn.data.VpnProfile
import com.freetech.vpn.logic.VpnStateService
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.core.AttachPopupView
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.core.ImageViewerPopupView
import com.lxj.xpopup.core.PopupInfo
import com.lxj.xpopup.core.PositionPopupView
import com.ralledor.green.vpn.App
import com.ralledor.green.vpn.BaseActivity
import com.ralledor.green.vpn.DisVpnDialog
import com.common.ads.R
import com.ralledor.green.vpn.buy.BillingClientLifecycle
import com.ralledor.green.vpn.databinding.ActivityMainBinding
import com.ralledor.green.vpn.module.evnenix.VpnInfoData
import com.ralledor.green.vpn.server.ShareCountDownService

import java.util.ArrayList
import java.util.Objects

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.AdTaskRunner
import unnamed.MainActivityTask
import unnamed.MainClickListener
import unnamed.ShareLayoutTask

class MainActivity : BaseActivity() {
    lateinit var binding: ActivityMainBinding
    @JvmField
    var service: VpnStateService? = null
    private var billingClientLifecycle: BillingClientLifecycle? = null
    lateinit var vpnUi: ConnectStateView
    private var myBroadcastReceiver: MyBroadcastReceiver? = null
    /**
     * Request code for the VPN consent screen started in con(); the callback registered at the end
     * of onCreate is keyed on it.
     */
    private val RC_VPN_PREPARE = 8
    val model by viewModels<MainViewModel>()
    /**
     * Set to 0 when con() starts waiting for server info and to 1 once connect() is called.
     * disVpn() reads it to decide whether the UI must be reset by hand.
     */
    private var connectState = 0

    @SuppressLint("SetTextI18n")
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP_MR1)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //初始化购买数据
        billingClientLifecycle = (this.application as App).billingClientLifecycle
        // Adding the billing lifecycle as an observer ties its lifecycle callbacks to this
        // activity.
        billingClientLifecycle?.let { lifecycle.addObserver(it) }

        //监听变化列表，赋值状态
        billingClientLifecycle?.purchaseUpdateEvent?.observe(this, PurchaseObserver)

        // The layout is inflated before loadAd, which reads binding.ad, and before any view below
        // is wired up.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        binding.lifecycleOwner = this
        val dialogItem = DialogItem(
            getString(com.common.ads.R.string.app_name)
        )
        binding.title = dialogItem

        // Paired with the unregister in onDestroy; without it, onMessageEvent never receives
        // posts.
        EventBus.getDefault().register(this)

        loadAd()

        myBroadcastReceiver = MyBroadcastReceiver()

        ImmersionBar.with(this).statusBarDarkFont(true, .2f).init()

        SPUtils.getInstance().getBoolean("firstIn", true)

        binding.evneNix.setOnClickListener(
            MainClickListener(
                0,
                this
            )
        )

        // vpnUi is created before the service is bound, because onServiceConnected and updateUIBy
        // call it and the lateinit property would throw if still unset.
        vpnUi = ConnectStateView(
            this,
            binding,
            binding.state,
            binding.buttonConnect,
            binding.progress
        )
        binding.buttonConnect.setOnClickListener(MainClickListener(1, this))
        binding.circle.setOnClickListener(
            MainClickListener(
                2,
                this
            )
        )

        val sharedPreferences = getSharedPreferences(
            "vpn",
            Context.MODE_PRIVATE
        )
        // Falls back to id 0 when no server has been saved.
        VpnState.currentVpnId = sharedPreferences.getInt("vpn_id", 0);

        val json = sharedPreferences.getString("vpn_item", null)
        // With no saved item, a placeholder is built from the saved id, with the RecentlyConnected
        // string as title and -1 as its last field.
        VpnState.currentInfo = if (json == null) {
            VpnInfoData(
                VpnState.currentVpnId, null,
                getString(R.string.RecentlyConnected),
                null, null,
                -1
            )
        } else {
            Gson().fromJson(json, VpnInfoData::class.java)
        }
        model.changeId(VpnState.currentVpnId)

        binding.evneNix.setText(VpnState.currentInfo.title + " >>")

        Glide.with(this).load(VpnState.currentInfo.icon).into(binding.ivImage)


        //标题连续点击事件
        binding.mainTitle.titleContainer.setOnClickListener(LogUnlockClickListener)

        // The same instance is added to VpnState.listeners below and handed to the removal task,
        // so the removal refers to exactly what was added.
        val vpnStateListener = MainActivityTask(2, this)
        binding.share.setOnClickListener {
            // Read on each click, so only the first click ever sees true.
            val firstClickShare = SPUtils.getInstance().getBoolean("firstClickShare", true)
            if (firstClickShare) {
                // Setting shareShowPop here lets showSharePop below start the countdown service.
                // MyBroadcastReceiver later rewrites the flag depending on whether a target was
                // picked.
                SPUtils.getInstance().put("shareShowPop", true)
                SPUtils.getInstance().put("firstClickShare", false)
            }
            val intent = Intent()
            intent.action = Intent.ACTION_SEND
            intent.putExtra(
                Intent.EXTRA_TEXT,
                "Best Free Vpn app download now. \r\nhttps://play.google.com/store/apps/details?id=com.ralledor.green.vpn"
            )
            intent.putExtra(Intent.EXTRA_TITLE, "Best Free Vpn app download now. ")
            intent.type = "text/plain"
            //分享选择结果由 MyBroadcastReceiver 接收
            val pi = PendingIntent.getBroadcast(
                this, 12,
                Intent(this, MyBroadcastReceiver::class.java), PendingIntent.FLAG_UPDATE_CURRENT
            )
            // createChooser with an IntentSender makes the system fire the PendingIntent, carrying
            // EXTRA_CHOSEN_COMPONENT, when the user picks a target. That overload needs API 22,
            // which is why the RequiresApi annotations are there. Request code 12 with
            // FLAG_UPDATE_CURRENT reuses one PendingIntent across clicks.
            startActivity(Intent.createChooser(intent, null, pi.intentSender))
            // The countdown service is started only on the first click, and
            // only while shareShowPop is still true.
            if (firstClickShare) {
                showSharePop()
            }
        }
        binding.speed.setOnClickListener(MainClickListener(3, this))
        binding.subVip.setOnClickListener(MainClickListener(4, this))

        VpnState.listeners.add(vpnStateListener)
        //onDestroy时 从listener中移除
        addOnDestroyCallback(MainActivityTask(0, vpnStateListener))

        // The connection object is itself a MainStateHandler, so ShowAdThenUpdateAction receives
        // it as this, and FunctionStateListener wraps that action. The single stateListener
        // instance is both registered and unregistered.
        val connection: ServiceConnection = object : MainStateHandler(this), ServiceConnection {
            private val showAdAction = ShowAdThenUpdateAction(this)
            private val stateListener = FunctionStateListener(showAdAction)

            override fun onServiceConnected(
                componentName: ComponentName?,
                iBinder: IBinder?
            ) {
                // The as-cast throws ClassCastException if the binder is not a
                // VpnStateService.LocalBinder.
                service = (iBinder as VpnStateService.LocalBinder).service
                if (null != service) {
                    // The observer is bound to this activity's lifecycle, so it stops receiving
                    // popCount changes once the activity is destroyed.
                    PopCountState.popCount.observe(this@MainActivity, TimeoutObserver(service!!))
                    if (service!!.state == VpnStateService.State.CONNECTED) {
                        vpnUi.showDisconnected()
                    }
                    // Syncs the UI to the state the service already holds at bind time, before the
                    // listener is registered.
                    updateUIBy(service!!.state, service!!.errorState)
                    service!!.registerListener(stateListener)
                }
            }

            override fun onServiceDisconnected(componentName: ComponentName?) {
                if (service != null) {
                    // The same listener object that was registered is removed.
                    service!!.unregisterListener(stateListener)
                }
                service = null
            }
        }

        val toVpnService = Intent(this, VpnStateService::class.java)
        // Binding is asynchronous, so service stays null until onServiceConnected runs.
        // BIND_AUTO_CREATE creates the service if it is not yet running.
        bindService(
            toVpnService,
            connection, BIND_AUTO_CREATE
        )
        // onServiceDisconnected is called before unbindService so the listener is removed while
        // service is still set.
        addOnDestroyCallback {
            // Unbinding reports no disconnect, so the listener leaves the service here.
            connection.onServiceDisconnected(null)
            unbindService(
                connection
            )
        }

        // When the consent screen from con() returns under RC_VPN_PREPARE, its result goes to this
        // task.
        addOnActivityResultCallback(RC_VPN_PREPARE, MainActivityTask(1, this))
    }


    /**
     * Runs only when ads are not loaded by VPN; in the other mode, onResume loads the main native
     * ad instead.
     */
    private fun loadAd() {
        if (!Constant.INSTANCE.isLoadAdByVpn) {
            VpnInterAdLoader.loadAds(Ad.completeBackInterAds, this)
            InterAdLoader.loadAds(Ad.connInterAds, this)
            AdHolder.loadInterAds(Ad.disVpnInterAds, this)
            InterAd.INSTANCE.loadInterAd(Ad.changeInterAds, this)

            // Only the home native ad is rendered into a view here (binding.ad); the other calls
            // only preload.
            HomeNative.load(Ad.mainNativeAds, 0, this, binding.ad)
            SuccessNative.load(Ad.completeNativeAds, 0, this)
            DisConnNative.load(Ad.dialogNativeAd, 1, this)
        }
    }


    //注册监听分享消息的状态 是否分享过？是否分享完成？
    class ShareCountDownReceiver : BroadcastReceiver() {

        /**
         * Maps "ING" to event 10 and "END" to event 9. A null intent or any other action posts
         * nothing.
         */
        override fun onReceive(context: Context?, intent: Intent?) {
            val action = intent?.action
            if ("ING" == action) {
                //分享开始
                EventBus.getDefault().post(MessageEvent(10, ""))
            } else if ("END" == action) {
                //分享结束
                EventBus.getDefault().post(MessageEvent(9, ""))
            }
        }

    }

    //启动分享倒计时服务
    private fun showSharePop() {
        // Defaults to true, so the service also starts if the flag was never written.
        val b = SPUtils.getInstance().getBoolean("shareShowPop", true)
        if (b) {
            startService(Intent(this, ShareCountDownService::class.java))
        }
    }


    /**
     * Receives the chooser result set up in the share click handler in onCreate.
     */
    class MyBroadcastReceiver : BroadcastReceiver() {
        @RequiresApi(Build.VERSION_CODES.LOLLIPOP_MR1)
        override fun onReceive(context: Context?, intent: Intent?) {
            val chosenComponent: ComponentName? =
                intent?.getParcelableExtra(Intent.EXTRA_CHOSEN_COMPONENT)
            Log.e("aaa", "onReceive: ------选择的-----  " + chosenComponent)
            // A picked target with a package name counts as a share. A missing extra or an empty
            // package name sets shareShowPop back to true.
            if (chosenComponent != null && chosenComponent.packageName.isNotEmpty()) {
                // The reward applies only while shareShowPop's companion count is 0. Storing 2
                // makes every later successful share skip it, so the reward is granted once.
                if (SPUtils.getInstance().getInt("shareSuccessCount", 0) == 0) {
                    SPUtils.getInstance().put("shareSuccessCount", 2)

                    val boolean: Boolean
                    val startTime = SPUtils.getInstance().getLong("vip", "startTime", 0)
                    if (startTime != 0L) {
                        // Minutes since startTime are compared with totalTime (default 30).
                        // Started 20 minutes ago with totalTime 30 gives 20 <= 30, so the VIP is
                        // extended. Started 45 minutes ago, it is restarted instead.
                        if ((System.currentTimeMillis() - startTime) / 60_000 <= SPUtils.getInstance().getInt(
                                "totalTime",
                                30
                            )
                        ) {
                            //当前vip 会员没有过期,延长会员时间
                            boolean = true
                        } else {
                            boolean = false
                        }
                    } else {
                        boolean = false
                    }
                    if (boolean) {
                        val totalTime = SPUtils.getInstance().getInt(
                            "totalTime",
                            30
                        )
                        // For example, totalTime 30 becomes 60.
                        SPUtils.getInstance().put("totalTime", totalTime + 30)
                    } else {
                        // startTime is reset to now and totalTime is left unchanged, so the
                        // elapsed-time check above counts from this moment.
                        SPUtils.getInstance().put("vip", "startTime", System.currentTimeMillis())
                        TimerHolder.vipTimer = VipTimerTask(18_000_000L, 1000L)
                        TimerHolder.vipTimer?.start()
                    }
                }

                SPUtils.getInstance().put("shareShowPop", false)
            } else {
                SPUtils.getInstance().put("shareShowPop", true)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)

        // The native ad view is destroyed along with the activity.
        binding.ad.destroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(message: MessageEvent?) {
        // A null message matches no branch and is ignored.
        when (message?.code) {
            //直接断开
            8 -> {
                // Acts only when connected or connecting. Clearing the VIP startTime makes
                // MyBroadcastReceiver treat the next share reward as a fresh start.
                if (isConnected()) {
                    disconnect()
                    SPUtils.getInstance().put("vip", "startTime", 0L)
                }
            }
            //分享结束
            9 -> {
                // Share ended: the layout is shown and ShareLayoutTask(0) is posted to run 3
                // seconds later.
                binding.shareLayout.visibility = View.VISIBLE
                Handler(mainLooper).postDelayed(
                    ShareLayoutTask(0, this),3000
                )
            }
            //分享开始
            10 -> {
                // Share started: same as above, but ShareLayoutTask(1) is posted instead.
                binding.shareLayout.visibility = View.VISIBLE
                Handler(mainLooper).postDelayed(
                    ShareLayoutTask(1, this),3000
                )
            }
        }
    }


    override fun onResume() {
        super.onResume()
        // Pairs with loadAd, which is skipped in this mode, so the main native ad is loaded on
        // every resume.
        if (Constant.INSTANCE.isLoadAdByVpn) {
            Ad.loadNativeAd(Ad.mainNativeAds, binding.ad)
        }
    }

    fun isConnected(): Boolean {
        // True only with a bound service, no error, and a state of CONNECTED or CONNECTING. This
        // means connect() also returns early while a connection is still being made.
        val ok =
            service != null && service!!.errorState == VpnStateService.ErrorState.NO_ERROR && (service!!.state == VpnStateService.State.CONNECTED || service!!.state == VpnStateService.State.CONNECTING)
        return ok
    }

    private fun connect(vpn: VpnProfile) {
        if (AppConfig.debug) Log.e("T", "connect")
        // The profile LiveData is updated even when the early return below skips the connect.
        VpnState.profileLiveData.value = vpn

        if (isConnected()) {
            return
        }

        val bundle = Bundle()
        bundle.putSerializable("profile", vpn)
        bundle.putInt("b01", vpn.id.toInt())

        // Does nothing while the service is unbound.
        service?.connect(bundle, true);
    }

    fun disconnect() {
        if (AppConfig.debug) Log.e("T", "disconnect")
        service?.disconnect()
    }

    fun updateUIBy(
        state: VpnStateService.State?,
        errorState: VpnStateService.ErrorState?
    ) {
        // ready is cleared on every call; only the CONNECTED branch sets it back.
        VpnState.ready = false
        //有error 最优先
        if (errorState != VpnStateService.ErrorState.NO_ERROR) {
            // Any errorState other than NO_ERROR takes precedence over state. This includes null,
            // which con() and disVpn() pass when service is unbound.
            this.vpnUi.showError()
            return
        }
        when (state) {
            VpnStateService.State.DISABLED -> {
                this.vpnUi.showDisconnect()
                // Once disconnected, the connect interstitials are reloaded for the next attempt.
                InterAdLoader.loadAds(Ad.connInterAds, this)
                return
            }
            VpnStateService.State.CONNECTING -> {
                this.vpnUi.showConnecting()
            }
            VpnStateService.State.CONNECTED -> {
                // CONNECTED only marks VpnState.ready and leaves the view as it is.
                VpnState.ready = true
                return
            }
            VpnStateService.State.DISCONNECTING -> {
                this.vpnUi.showDisconnecting()
            }
            else -> {}
        }
    }

    fun con() {
        if (AppConfig.debug) Log.e("T", "con 111")

        // prepare returns a consent intent when the user has not yet allowed this app's VPN, and
        // null once it has.
        val intent = VpnService.prepare(this)
        if (intent != null) {
            startActivityForResult(intent, RC_VPN_PREPARE)
        } else {
            connectState = 0
            // Shows connecting before any server info has arrived.
            updateUIBy(VpnStateService.State.CONNECTING, service?.errorState)
            // The observer is itself a MainErrorHandler, so MainErrorObserver receives it as this.
            // A non-null value connects and removes every vpnInfo observer of this activity, so
            // only the first value triggers a connect. A null value makes the activity watch
            // model.error instead.
            model.vpnInfo.observe(this, object : MainErrorHandler(this), Observer<VpnInfoEntity?> {
                override fun onChanged(vpnInfoEntity: VpnInfoEntity?) {
                    if (AppConfig.debug) Log.e("T", "load vpn: $vpnInfoEntity")
                    vpnInfoEntity?.let {
                        connectState = 1;
                        connect(it.toVpnInfo())
                        model.vpnInfo.removeObservers(this@MainActivity)
                    } ?: model.error.observe(this@MainActivity, MainErrorObserver(this))
                }
            })
        }
    }


    /**
     * 显示断开连接弹窗
     */
    fun dis() {
        val popupInfo = PopupInfo()
        val r = Runnable {
            disVpn()
        }
        // disVpn is handed to the dialog as a Runnable.
        val basePopupView: BasePopupView = DisVpnDialog(this, r)

        if (basePopupView is CenterPopupView) {
            Objects.requireNonNull(popupInfo)
        } else if (basePopupView is BottomPopupView) {
            Objects.requireNonNull(popupInfo)
        } else if (basePopupView is AttachPopupView) {
            Objects.requireNonNull(popupInfo)
        } else if (basePopupView is ImageViewerPopupView) {
            Objects.requireNonNull(popupInfo)
        } else if (basePopupView is PositionPopupView) {
            Objects.requireNonNull(popupInfo)
        }
        // The popup info is attached before show().
        basePopupView.popupInfo = popupInfo
        basePopupView.show()
    }

    fun disVpn() {
        if (AppConfig.debug) Log.e("T", "dis 111")
        // The disconnect request does not wait for the service; afterDisconnect runs 3 seconds
        // later.
        disconnect()
        val afterDisconnect = Runnable {
            if (AdHolder.loadedAds.isNotEmpty()) {
                // The typeRatio list runs parallel to loadedAds, so the index from selectIndexBy
                // maps straight back to an ad.
                val list: MutableList<Int> = ArrayList()
                for (loadedAd in AdHolder.loadedAds) {
                    list.add(loadedAd.typeRatio)
                }
                val index = Ad.selectIndexBy(list)
                val ad = AdHolder.loadedAds[index]
                // An interstitial shows once, so the picked ad leaves the pool.
                AdHolder.loadedAds.removeAt(index)
                ad.adListener = InterAdLogCallback()
                ad.show(this)
                // The first two entries of anim are used as the enter and exit transitions.
                AdSdk.INSTANCE.anim.let { overridePendingTransition(it[0], it[1]) }
            }

            // connectState still being 0 means con() never received server info. The service will
            // not report a state change in that case, so the UI is set to DISABLED here.
            if (connectState == 0) {
                updateUIBy(VpnStateService.State.DISABLED, service?.errorState)
            }
            // Removes the observers left by con(), so a late vpnInfo value cannot start a connect
            // after this disconnect.
            model.vpnInfo.removeObservers(this@MainActivity)
            model.error.removeObservers(this@MainActivity)
        }
        // When ads are not loaded by VPN, the disconnect interstitials are reloaded only while
        // VpnState.ready is false. In the other mode they are reloaded every time.
        if (!Constant.INSTANCE.isLoadAdByVpn) {
            if (!VpnState.ready) {
                AdHolder.loadInterAds(Ad.disVpnInterAds, this)
            }
        } else {
            AdHolder.loadInterAds(Ad.disVpnInterAds, this)
        }
        Handler(Looper.getMainLooper()).postDelayed(afterDisconnect, 3000)
    }
}
