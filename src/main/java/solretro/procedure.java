/*
 * Base for callable values: every call entry throws IllegalArgumentException naming the argument
 * count or list, so subclasses override only the arities they accept.
 */
package solretro;

public class procedure {
public int index, arity;
public Object funcall0(){ throw wrongArity(0); }
public Object funcall1(Object a1){ throw wrongArity(1); }
public Object funcall2(Object a1, Object a2){ throw wrongArity(2); }
public Object funcall3(Object a1, Object a2, Object a3){ throw wrongArity(3); }
public Object apply(Object arglist){ throw wrongArity(arglist); }
private static IllegalArgumentException wrongArity(Object args){ return new IllegalArgumentException("wrong number of arguments: " + args); }
}
