package com.valleno.basekit.viewkit.util.oldUtil;

/**
 * The user record of the older screens; Common hands out an empty one when none is kept.
 */
public class UserInfoEntity {
}
