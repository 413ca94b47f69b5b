/*
 * Holds a single id constant, _all, equal to 0, which convertBrIdToString names.
 */
package com.eltara.monitor;

public class BR {
    public final static int _all = 0;
}
