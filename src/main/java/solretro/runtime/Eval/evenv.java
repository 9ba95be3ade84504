/*
 * Holds global bindings as plain values or as ref procedures. A name with a ref is read through
 * its funcall0 and written through its funcall1, so assignment reaches whatever the ref updates.
 */
package solretro.runtime.Eval;

import java.util.HashMap;
import solretro.procedure;
import solretro.symbol;
import solretro.unspecified;

public final class evenv {
private static final HashMap<symbol, Object> values = new HashMap<>();
private static final HashMap<symbol, procedure> refs = new HashMap<>();
public static Object BgL_modulezd2initializa7ationz75(int checksum, byte[] from){ return unspecified.unspecified; }
public static void BgL_definezd2primopz12zc0(symbol name, Object value){ values.put(name, value); }
public static void BgL_definezd2primopzd2refz12z12(symbol name, procedure ref){ refs.put(name, ref); }
public static Object lookup(symbol name){
procedure ref = refs.get(name);
// A ref wins over a plain value of the same name, and unbound names return null.
return ref != null ? ref.funcall0() : values.get(name);
}
public static void assign(symbol name, Object value){
procedure ref = refs.get(name);
if (ref != null) ref.funcall1(value); else values.put(name, value);
}
}
