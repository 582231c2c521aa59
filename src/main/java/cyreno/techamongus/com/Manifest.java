/*
 * Holds the package-scoped C2D_MESSAGE permission name as a string constant.
 */
package cyreno.techamongus.com;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "cyreno.techamongus.com.permission.C2D_MESSAGE";
    }
}
