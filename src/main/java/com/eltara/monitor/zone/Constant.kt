/*
 * Integer codes for photo kinds and alarm operations; several values repeat (2, 3 and 4 each
 * appear twice), so a code only has meaning inside the call it is passed to.
 */
package com.eltara.monitor.zone

object Constant {
    const val FRONT_PHOTO = 1
    const val TAKE_PIC = 2
    const val DRIVE_LISENCE = 2
    const val FRONT_IDCARD = 3
    const val BACK_IDCARD = 4
    const val OPEN_LISTENER = 3
    const val SEND_MSG = 4
    const val NO_PROCESS = 5
}
