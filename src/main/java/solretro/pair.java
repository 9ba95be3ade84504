/*
 * A mutable cons cell whose toString walks the cdr chain, printing (1 2) for a nil-terminated list
 * and (1 . 2) otherwise.
 */
package solretro;

public final class pair {
public Object car, cdr;
public pair(Object car, Object cdr){ this.car = car; this.cdr = cdr; }
public String toString(){
StringBuilder s = new StringBuilder("(").append(car);
Object cur = cdr;
for (; cur instanceof pair; cur = ((pair)cur).cdr) s.append(' ').append(((pair)cur).car);
return (cur == nil.nil ? s : s.append(" . ").append(cur)).append(')').toString();
}
}
