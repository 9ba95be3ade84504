/*
 * Holds the two boolean singletons, which are compared by identity.
 */
package solretro;

public final class bbool {
public static final bbool faux = new bbool(), vrai = new bbool();
}
