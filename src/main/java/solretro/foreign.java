/*
 * Boxes values into runtime forms: false, integers, Latin-1 byte strings and pairs. fail only
 * builds the exception, and its message is its first argument.
 */
package solretro;

import java.nio.charset.StandardCharsets;

public final class foreign {
public static final Object BFALSE = bbool.faux;
public static Integer BINT(int n){ return n; }
public static byte[] jstring_to_bstring(String s){ return s.getBytes(StandardCharsets.ISO_8859_1); }
public static pair MAKE_PAIR(Object car, Object cdr){ return new pair(car, cdr); }
public static RuntimeException fail(Object err, Object msg, Object obj){ return new RuntimeException(String.valueOf(err)); }
}
