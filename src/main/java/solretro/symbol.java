/*
 * Interns symbols by name, so equal names yield the same instance and identity-based map keys and
 * comparisons work.
 */
package solretro;

import java.util.HashMap;

public final class symbol {
private static final HashMap<String, symbol> table = new HashMap<>();
private final String name;
private symbol(String name){ this.name = name; }
public static symbol make(String name){ return table.computeIfAbsent(name, symbol::new); }
public String toString(){ return name; }
}
