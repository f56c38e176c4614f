/*
 * Bundles a cfg value with three lists of Position entries.
 */
package com.common.ads

data class Positions(
        val cfg: cfg,
        val position: List<Position>,
        val gg: List<Position>,
        val fb: List<Position>
)
