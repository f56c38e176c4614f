package com.ralledor.green.vpn.module.main

import app.ads.config.ServerInfo
import unnamed.AdTaskRunner
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

class PingAllTask(private val list: List<ServerInfo>?) {
    // Runs one task per server in parallel and waits up to 30 seconds for all of them
    fun run(): Boolean {
        // Core size 3 with an unbounded queue means the pool never grows past 3 threads; extra
        // tasks wait in the queue.
        val threadPool = ThreadPoolExecutor(
            3,
            8, 10, TimeUnit.MILLISECONDS, LinkedBlockingQueue()
        )
        list?.forEach { server ->
            threadPool.execute(AdTaskRunner(2, server))
        }
        // shutdown lets queued tasks finish but accepts no new ones, which is what
        // awaitTermination waits on.
        threadPool.shutdown()
        // Returns false if the 30 second wait ends first; tasks still running are not cancelled.
        return threadPool.awaitTermination(30, TimeUnit.SECONDS)
    }
}
