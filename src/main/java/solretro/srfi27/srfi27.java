/*
 * Implements random sources as one procedure class: index picks the operation, src binds a source,
 * and steps sets the resolution of reals. Initialization runs its body once, creating the
 * operation procedures and a default source shared by random-integer and random-real. Each draw
 * advances the bound source's 64-bit counter, so state-ref and state-set! can replay a sequence.
 */
package solretro.srfi27;

import solretro.bbool;
import solretro.foreign;
import solretro.procedure;
import solretro.unspecified;

public class srfi27 extends procedure {

public static procedure BgL_makezd2randomzd2sourcezd2envzd2, BgL_randomzd2sourcezd2statezd2refzd2envz00,
 BgL_randomzd2sourcezd2statezd2setz12zd2envz12, BgL_randomzd2sourcezd2randomiza7ez12zd2envz67,
 BgL_randomzd2sourcezd2pseudozd2randomiza7ez12zd2envzb5, BgL_randomzd2sourcezd2makezd2integerszd2envz00,
 BgL_randomzd2sourcezd2makezd2realszd2envz00;
public static Object BgL_defaultzd2randomzd2sourcez00, BgL_randomzd2integerzd2, BgL_randomzd2realzd2, BgL_randomzd2sourcezf3z21;
/**
 * Null before the first initialization and faux after it, so later calls return at once.
 */
private static Object initialized;

// a random source: its state is a splitmix64 counter
private static final class source { long state; }
// make-reals gives k/steps, 0 < k < steps
private source src;
private long steps;

public static Object BgL_modulezd2initializa7ationz75(int checksum, byte[] from){
if (initialized == bbool.faux) return unspecified.unspecified;
initialized = bbool.faux;
BgL_makezd2randomzd2sourcezd2envzd2 = new srfi27(0, null, 0);
BgL_randomzd2sourcezd2statezd2refzd2envz00 = new srfi27(1, null, 0);
BgL_randomzd2sourcezd2statezd2setz12zd2envz12 = new srfi27(2, null, 0);
BgL_randomzd2sourcezd2randomiza7ez12zd2envz67 = new srfi27(3, null, 0);
BgL_randomzd2sourcezd2pseudozd2randomiza7ez12zd2envzb5 = new srfi27(4, null, 0);
BgL_randomzd2sourcezd2makezd2integerszd2envz00 = new srfi27(5, null, 0);
BgL_randomzd2sourcezd2makezd2realszd2envz00 = new srfi27(6, null, 0);
BgL_randomzd2sourcezf3z21 = new srfi27(9, null, 0);
source s = new source();
BgL_defaultzd2randomzd2sourcez00 = s;
// Both default procedures share s, so a draw from either advances the other's sequence.
BgL_randomzd2integerzd2 = new srfi27(7, s, 0);
BgL_randomzd2realzd2 = new srfi27(8, s, 1L << 53);
return unspecified.unspecified;
}

private srfi27(int index, source src, long steps){ this.index = index; this.src = src; this.steps = steps; }

private static long mix(long z){
z = (z ^ (z >>> 30)) * 0xBF58476D1CE4E5B9L;
z = (z ^ (z >>> 27)) * 0x94D049BB133111EBL;
return z ^ (z >>> 31);
}

// uniform in [0, n): draws again where the top partial block would bias it
private static long below(source s, long n){
long u, r;
// The shift leaves a nonnegative 63-bit draw. u - r starts u's block of n values, and adding n - 1
// overflows below zero only when that block runs past Long.MAX_VALUE, so the draw is repeated. n
// must be positive.
do u = mix(s.state += 0x9E3779B97F4A7C15L) >>> 1; while (u - (r = u % n) + (n - 1) < 0);
return r;
}

public Object funcall0(){
switch (index){
case 0: return new source();
// With k = below(steps - 1) + 1, k runs from 1 to steps - 1, so the result lies strictly between 0
// and 1. With steps 4 it is 0.25, 0.5 or 0.75.
case 8: return (below(src, steps - 1) + 1) / (double)steps;
default: return super.funcall0();
}
}
public Object funcall1(Object a1){
switch (index){
case 1: return ((source)a1).state;
case 3: ((source)a1).state = System.nanoTime(); return unspecified.unspecified;
// The new procedure holds the same source object, so its draws advance that source's state.
case 5: return new srfi27(7, (source)a1, 0);
case 6: return new srfi27(8, (source)a1, 1L << 53);
case 7: return foreign.BINT((int)below(src, (Integer)a1));
case 9: return a1 instanceof source ? bbool.vrai : bbool.faux;
default: return super.funcall1(a1);
}
}
public Object funcall2(Object a1, Object a2){
switch (index){
case 2: ((source)a1).state = (Long)a2; return unspecified.unspecified;
// steps is ceil(1 / unit): 0.25 gives 4, and 0.3 gives ceil(3.33) = 4.
case 6: return new srfi27(8, (source)a1, (long)Math.ceil(1 / ((Number)a2).doubleValue()));
default: return super.funcall2(a1, a2);
}
}
public Object funcall3(Object a1, Object a2, Object a3){
switch (index){
// The same pair of numbers always yields the same state.
case 4: ((source)a1).state = mix(mix(((Number)a2).longValue()) + ((Number)a3).longValue()); return unspecified.unspecified;
default: return super.funcall3(a1, a2, a3);
}
}
}
