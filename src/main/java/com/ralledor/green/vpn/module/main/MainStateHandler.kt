package com.ralledor.green.vpn.module.main

/** The main screen's VPN service connection, as the state actions reach it. */
open class MainStateHandler(@JvmField val activity: MainActivity)
