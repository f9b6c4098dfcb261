package com.ixsafen.UnityPlayerActivity;

/**
 * Same value as the com.solravio.musicaline1 constant; it names that package, not this one.
 */
public final class Manifest {
    public static final class permission {
        public static final java.lang.String C2D_MESSAGE = "com.solravio.musicaline1.permission.C2D_MESSAGE";
    }
}
