package com.ralledor.green.vpn.module.main

/** The main screen's server-entry observer, as the error observer reaches it. */
open class MainErrorHandler(@JvmField val activity: MainActivity)
