/*
 * Holds the empty-list singleton that ends proper lists.
 */
package solretro;

public final class nil {
public static final nil nil = new nil();
}
