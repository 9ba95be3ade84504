// Does the interpreter's part: loads the srfi27 library, then calls its bindings by name through evenv.
import solretro.*;
import solretro.runtime.Eval.evenv;
import solretro.srfi27.make_lib;

/**
 * Each name below is looked up afresh, so a later assignment to a global is seen by the next call.
 */
class Example {
/**
 * A value that is not a procedure fails the cast here.
 */
static procedure proc(String name){ return (procedure)evenv.lookup(symbol.make(name)); }
public static void main(String[] args){
// Must run before any proc call, because the lookups below need the library's names bound.
make_lib.solretro_dlopen_init();
procedure ints = proc("random-integer");
System.out.println("random-integer: " + ints.funcall1(100) + " " + ints.funcall1(100) + ", random-real: " + proc("random-real").funcall0());
Object source = proc("make-random-source").funcall0();
proc("random-source-pseudo-randomize!").funcall3(source, 3, 7);
// Saved after seeding and before any draw, so restoring it replays the seeded sequence.
Object state = proc("random-source-state-ref").funcall1(source);
ints = (procedure)proc("random-source-make-integers").funcall1(source);
// The update restores the saved state after each pass, so both passes print the same two numbers.
for (int pass = 0; pass < 2; pass++, proc("random-source-state-set!").funcall2(source, state))
 System.out.println("source: " + ints.funcall1(100) + " " + ints.funcall1(100));
System.out.println("random-source? " + (proc("random-source?").funcall1(source) == bbool.vrai) + " " + (proc("random-source?").funcall1(1) == bbool.vrai));
System.out.println("append-21009: " + proc("append-21009").funcall2(foreign.MAKE_PAIR(1, nil.nil), foreign.MAKE_PAIR(2, nil.nil)));
}
}
