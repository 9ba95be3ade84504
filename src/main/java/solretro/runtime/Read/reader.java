/*
 * Reads one whitespace-delimited token from a port and interns it as a symbol.
 */
package solretro.runtime.Read;

import solretro.input_port;
import solretro.symbol;
import solretro.unspecified;

public final class reader {
public static Object BgL_modulezd2initializa7ationz75(int checksum, byte[] from){ return unspecified.unspecified; }
public static Object read(input_port in, Object location){
StringBuilder name = new StringBuilder();
for (int c; (c = in.readChar()) != -1;)
 if (!Character.isWhitespace(c)) name.append((char)c); else if (name.length() > 0) break;
return symbol.make(name.toString());
}
}
