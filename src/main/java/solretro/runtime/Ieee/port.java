/*
 * Opens an input port over a byte array between boxed Integer start and end positions, and its
 * initialization only returns unspecified.
 */
package solretro.runtime.Ieee;

import solretro.input_port;
import solretro.unspecified;

public final class port {
public static Object BgL_modulezd2initializa7ationz75(int checksum, byte[] from){ return unspecified.unspecified; }
public static input_port BgL_openzd2inputzd2stringz12z12(byte[] s, Object start, Object end){ return new input_port(s, (Integer)start, (Integer)end); }
}
