/*
 * Declares the app's custom JPush message permission name as a constant.
 */
package com.pelvovio.bingo;

public final class Manifest {

    public static final class permission {

        public static final String JPUSH_MESSAGE = "com.pelvovio.bingo.permission.JPUSH_MESSAGE";
    }
}
