/*
 * Declares an empty public class with no fields or methods.
 */
package com.eltara.monitor;

public class DataBindingInfo {

}
