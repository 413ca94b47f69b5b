/*
 * Declares a public class that currently holds no fields or methods.
 */
package com.valleno.basekit.viewkit.util.wholeCommon;

public class DataVariable {

}
