package com.welriren;

/**
 * Same value as the com.solravio.musicaline1 constant; it names that package, not com.welriren.
 */
public final class Manifest {
    public static final class permission {
        public static final java.lang.String C2D_MESSAGE = "com.solravio.musicaline1.permission.C2D_MESSAGE";
    }
}
