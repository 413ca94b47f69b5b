/*
 * Declares an empty public class with no fields or methods.
 */
package com.valleno.basekit.viewkit.util.net;

public class MDHttp {
}
