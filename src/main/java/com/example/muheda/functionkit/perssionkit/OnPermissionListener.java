package com.example.muheda.functionkit.perssionkit;

public interface OnPermissionListener {
    /** Every permission asked for is granted. */
    void onPremission();

    /** At least one was refused. */
    void unPremission();
}
