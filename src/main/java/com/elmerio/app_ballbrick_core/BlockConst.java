/*
 * Holds one constant key string, "Reward", for ad reward properties.
 */
package com.elmerio.app_ballbrick_core;

public class BlockConst {

    public static final String AdRewardPropKey = "Reward";

}
