package com.eltara.monitor.contract.model

/**
 * The screens' configuration for BaseMvpActivity; every screen uses the common one.
 */
class CommonConfig
