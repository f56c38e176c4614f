/*
 * Empty final class with no fields or methods, holding no state.
 */
package com.common.ads;

public final class cfg {

}
