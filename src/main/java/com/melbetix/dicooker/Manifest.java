/*
 * Holds the app's custom permission name strings as constants inside a nested permission class.
 */
package com.melbetix.dicooker;

public final class Manifest {
    public static final class permission {
        public static final java.lang.String JPUSH_MESSAGE = "com.melbetix.dicooker.permission.JPUSH_MESSAGE";
        public static final java.lang.String MIPUSH_RECEIVE = "com.melbetix.dicooker.permission.MIPUSH_RECEIVE";
    }
}
