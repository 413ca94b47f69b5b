/*
 * Dialog callbacks; onOk with content defaults to doing nothing.
 */
package com.valleno.basekit.viewkit.util

interface OnDialogListener {
    fun onOk()
    fun onOk(content: String){}
    fun onCancle()
}
