/*
 * Holds this package's C2D_MESSAGE permission name as a string constant.
 */
package com.sytador.khoapham.lotogame;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.sytador.khoapham.lotogame.permission.C2D_MESSAGE";
    }
}
