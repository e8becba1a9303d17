/*
 * Holds the C2D_MESSAGE permission name as a constant string.
 */
package com.cynolin.info.bhaktisongs;

public final class Manifest {

    public static final class permission {
        public static final String C2D_MESSAGE = "com.cynolin.info.bhaktisongs.permission.C2D_MESSAGE";
    }
}
