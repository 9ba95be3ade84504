/*
 * Reads an array range byte by byte as 0 to 255, and returns -1 at the end.
 */
package solretro;

public final class input_port {
private final byte[] buf;
private int pos, end;
public input_port(byte[] buf, int start, int end){ this.buf = buf; pos = start; this.end = end; }
public int readChar(){ return pos < end ? buf[pos++] & 0xff : -1; }
}
