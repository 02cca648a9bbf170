/*
 * Holds the package's C2D_MESSAGE permission name as a string constant.
 */
package com.pellerel.pushupsworkout;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.pellerel.pushupsworkout.permission.C2D_MESSAGE";
    }
}
