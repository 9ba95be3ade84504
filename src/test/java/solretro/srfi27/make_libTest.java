/*
 * Loads the library once, then drives its bindings by name through the global environment, picking
 * funcall0 to funcall3 by argument count. Random streams are compared as lists of 300 integers
 * below one million, so equal lists stand for identical sequences. The tests cover draw ranges,
 * source state and seeding, make-integers and make-reals, global assignment, append and arity
 * errors.
 */
package solretro.srfi27;

import static org.junit.jupiter.api.Assertions.*;

import java.util.*;
import java.util.stream.Stream;
import org.junit.jupiter.api.*;
import solretro.*;
import solretro.runtime.Eval.evenv;

class make_libTest {
@BeforeAll static void load(){ make_lib.solretro_dlopen_init(); }
static Object get(String name){ return evenv.lookup(symbol.make(name)); }
static Object call(Object p, Object... a){
// A String argument is looked up by name, and anything else must already be a procedure.
procedure f = (procedure)(p instanceof String name ? get(name) : p);
return a.length == 0 ? f.funcall0() : a.length == 1 ? f.funcall1(a[0]) : a.length == 2 ? f.funcall2(a[0], a[1]) : f.funcall3(a[0], a[1], a[2]);
}
static List<Object> draws(Object p, Object... a){ return Stream.generate(() -> call(p, a)).limit(300).toList(); }
static List<Object> stream(Object source){ return draws(call("random-source-make-integers", source), 1000000); }
static Object fresh(){ return call("make-random-source"); }
static List<Object> pseudo(int i, int j){
Object source = fresh();
call("random-source-pseudo-randomize!", source, i, j);
return stream(source);
}

@Test void loadingBindsTheNamesOnce(){
Object source = get("default-random-source");
make_lib.solretro_dlopen_init();
srfi27.BgL_modulezd2initializa7ationz75(0, null);
// Running initialization again returns early, so the default source object is not replaced.
assertSame(source, srfi27.BgL_defaultzd2randomzd2sourcez00);
assertSame(bbool.vrai, call("random-source?", source));
}

@Test void defaultSourceDraws(){
for (Object i : draws("random-integer", 10)) assertTrue((Integer)i >= 0 && (Integer)i < 10);
for (Object r : draws("random-real")) assertTrue((Double)r > 0 && (Double)r < 1);
}

@Test void newSourcesStartAlikeAndArePredicated(){
// New sources start from the same zero counter, so their streams match.
assertEquals(stream(fresh()), stream(fresh()));
assertSame(bbool.vrai, call("random-source?", fresh()));
assertSame(bbool.faux, call("random-source?", 5));
}

@Test void stateSetRepeatsWhatFollowedStateRef(){
Object source = fresh(), state = call("random-source-state-ref", source);
List<Object> first = stream(source);
call("random-source-state-set!", source, state);
assertEquals(first, stream(source));
}

@Test void pseudoRandomizeIsDeterministicPerPairAndRandomizeIsNot(){
List<Object> s12 = pseudo(1, 2);
assertEquals(s12, pseudo(1, 2));
assertNotEquals(s12, pseudo(1, 3));
assertNotEquals(s12, pseudo(3, 2));
Object source = fresh();
call("random-source-randomize!", source);
// Expects the clock-based seed to differ from a fresh source's zero state.
assertNotEquals(stream(fresh()), stream(source));
}

@Test void makeIntegersAndRealsOnANewSource(){
assertEquals(Set.of(0, 1, 2), new HashSet<>(draws(call("random-source-make-integers", fresh()), 3)));
assertInstanceOf(Double.class, call(call("random-source-make-reals", fresh())));
// A unit of 0.25 gives four steps, so the draws are k/4 for k from 1 to 3.
assertEquals(Set.of(0.25, 0.5, 0.75), new HashSet<>(draws(call("random-source-make-reals", fresh(), 0.25))));
}

@Test void assigningAGlobalReachesSrfi27(){
symbol name = symbol.make("random-integer");
Object saved = evenv.lookup(name), other = get("random-real");
// Passes only if the name is bound through a ref that writes the srfi27 field.
evenv.assign(name, other);
assertSame(other, srfi27.BgL_randomzd2integerzd2);
assertSame(other, evenv.lookup(name));
evenv.assign(name, saved);
}

@Test void appendCopiesTheFirstListAndSharesTheSecond(){
pair l = foreign.MAKE_PAIR(1, foreign.MAKE_PAIR(2, nil.nil)), l2 = foreign.MAKE_PAIR(3, nil.nil);
pair r = (pair)call("append-21009", l, l2);
assertEquals("(1 2 3) (1 2)", r + " " + l);
// The result's tail is l2 itself, not a copy.
assertSame(l2, ((pair)r.cdr).cdr);
assertEquals(r.toString(), ((procedure)get("append-21009")).apply(foreign.MAKE_PAIR(l, foreign.MAKE_PAIR(l2, nil.nil))).toString());
// An empty first list returns the second list unchanged.
assertSame(l2, call("append-21009", nil.nil, l2));
assertEquals("&append-21009: expected pair-nil, got 5", assertThrows(RuntimeException.class, () -> call("append-21009", 5, l2)).getMessage());
}

@Test void aWrongArgumentCountRaises(){
// random-real handles only zero arguments, so one argument falls through to the base arity error.
assertThrows(IllegalArgumentException.class, () -> call("random-real", 1));
}
}
