/*
 * Builds type-error messages of the form "proc: expected type, got obj", decoding byte-array parts
 * as ISO-8859-1 and other parts with String.valueOf.
 */
package solretro.runtime.Llib;

import java.nio.charset.StandardCharsets;
import solretro.unspecified;

public final class error {
public static Object BgL_modulezd2initializa7ationz75(int checksum, byte[] from){ return unspecified.unspecified; }
public static Object BgL_typezd2errorzd2(Object fname, Object location, Object proc, Object type, Object obj){
return text(proc) + ": expected " + text(type) + ", got " + text(obj);
}
private static String text(Object o){ return o instanceof byte[] ? new String((byte[])o, StandardCharsets.ISO_8859_1) : String.valueOf(o); }
}
