/*
 * Holds permission name strings as constants, grouped in the nested permission class, so code can
 * refer to them by field.
 */
package com.example.fox;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.example.fox.permission.C2D_MESSAGE";
        public static final String MESSAGE = "com.example.fox.push.permission.MESSAGE";
        public static final String MIPUSH_RECEIVE = "com.example.fox.permission.MIPUSH_RECEIVE";
    }
}
