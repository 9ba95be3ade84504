/*
 * A module initialization stub that returns unspecified and does nothing else.
 */
package solretro.runtime.Ieee;

import solretro.unspecified;

public final class string {
public static Object BgL_modulezd2initializa7ationz75(int checksum, byte[] from){ return unspecified.unspecified; }
}
