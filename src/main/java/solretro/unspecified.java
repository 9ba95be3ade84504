/*
 * Holds the single value returned where no result is meaningful.
 */
package solretro;

public final class unspecified {
public static final unspecified unspecified = new unspecified();
}
