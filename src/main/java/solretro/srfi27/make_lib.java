/*
 * Registers the srfi27 module's bindings in the interpreter's evaluation environment and supplies
 * a helper that appends two lists. Initialization runs once. It initializes the library modules,
 * reads twelve binding names into symbols, initializes srfi27, and then binds each symbol either
 * to a srfi27 procedure or to a make_lib instance. Each make_lib instance dispatches on its index:
 * index 0 appends two lists, and indices 1 to 4 read a srfi27 variable with no argument or
 * overwrite it with one.
 */
package solretro.srfi27;

import solretro.bbool;
import solretro.foreign;
import solretro.input_port;
import solretro.nil;
import solretro.pair;
import solretro.procedure;
import solretro.runtime.Eval.evenv;
import solretro.runtime.Ieee.pairlist;
import solretro.runtime.Ieee.port;
import solretro.runtime.Ieee.string;
import solretro.runtime.Llib.error;
import solretro.runtime.Read.reader;
import solretro.symbol;
import solretro.unspecified;

import java.io.Serializable;

public class make_lib extends procedure implements Serializable{


//init

public static java.lang.String __the_module_name__ = "__srfi27_makelib";


 public static void  solretro_dlopen_init(){
 	                        BgL_modulezd2initializa7ationz75(0,null);
                        	}
public static Object BgL_modulezd2initializa7ationz75(int checksum, byte[] from){
// initialized starts as null, so the first call goes on; the flag is set before the steps run, so
// any later or re-entrant call returns at once.
if (initialized == bbool.faux) return unspecified.unspecified;
initialized = bbool.faux;
libraryModulesInit();
// constantsInit must run before evalInit, which casts constants entries to symbol.
constantsInit();
importedModulesInit();
objectInit();
genericInit();
methodInit();
evalInit();
return toplevelInit();
}
private static Object libraryModulesInit(){
error.BgL_modulezd2initializa7ationz75(0, moduleName);
reader.BgL_modulezd2initializa7ationz75(0, moduleName);
port.BgL_modulezd2initializa7ationz75(0, moduleName);
evenv.BgL_modulezd2initializa7ationz75(0, moduleName);
string.BgL_modulezd2initializa7ationz75(0, moduleName);
pairlist.BgL_modulezd2initializa7ationz75(0, moduleName);return unspecified.unspecified;
}
private static Object constantsInit(){
// Opens bindingNames as an input port over its whole length so the reader can take the
// space-separated names one by one.
input_port namesIn = port.BgL_openzd2inputzd2stringz12z12(bindingNames, foreign.BINT(0),  foreign.BINT(bindingNames.length));
// Fills from index 11 down to 0, so the first name read, random-source-state-set!, lands in
// constants[11] and the last, random-real, lands in constants[0]; the pairings in evalInit depend
// on this order.
int idx = 11;
do { constants[idx] = reader.read(namesIn,bbool.faux);
}while(--idx != -1);
return unspecified.unspecified;
}
private static Object toplevelInit(){
return unspecified.unspecified;
}
private static Object objectInit(){
return unspecified.unspecified;
}
private static Object genericInit(){
return unspecified.unspecified;
}
private static Object methodInit(){
return unspecified.unspecified;
}
private static Object importedModulesInit(){
// srfi27 must be initialized before evalInit reads its fields and procedures.
return srfi27.BgL_modulezd2initializa7ationz75(372142297, moduleName);
}
private static Object evalInit(){
// Each variable binding gets its own make_lib, whose index picks the srfi27 field that funcall0
// reads and funcall1 writes; for example, index 1 reaches srfi27.BgL_randomzd2realzd2.
procedure randomRealRef = new make_lib();
randomRealRef.index = 1;
evenv.BgL_definezd2primopzd2refz12z12(  ((symbol)constants[0]  ), randomRealRef );                
evenv.BgL_definezd2primopz12zc0(  ((symbol)constants[1]  ), srfi27.BgL_randomzd2sourcezd2makezd2integerszd2envz00 );
procedure defaultRandomSourceRef = new make_lib();
defaultRandomSourceRef.index = 2;
evenv.BgL_definezd2primopzd2refz12z12(  ((symbol)constants[2]  ), defaultRandomSourceRef );                
evenv.BgL_definezd2primopz12zc0(  ((symbol)constants[3]  ), srfi27.BgL_randomzd2sourcezd2statezd2refzd2envz00 );
evenv.BgL_definezd2primopz12zc0(  ((symbol)constants[4]  ), srfi27.BgL_makezd2randomzd2sourcezd2envzd2 );
procedure randomSourcePredRef = new make_lib();
randomSourcePredRef.index = 3;
evenv.BgL_definezd2primopzd2refz12z12(  ((symbol)constants[5]  ), randomSourcePredRef );                
evenv.BgL_definezd2primopz12zc0(  ((symbol)constants[6]  ), srfi27.BgL_randomzd2sourcezd2randomiza7ez12zd2envz67 );
procedure randomIntegerRef = new make_lib();
randomIntegerRef.index = 4;
evenv.BgL_definezd2primopzd2refz12z12(  ((symbol)constants[7]  ), randomIntegerRef );                
// constants[8] holds append-21009, which is bound to the shared appendEnv instance.
evenv.BgL_definezd2primopz12zc0(  ((symbol)constants[8]  ), appendEnv );
evenv.BgL_definezd2primopz12zc0(  ((symbol)constants[9]  ), srfi27.BgL_randomzd2sourcezd2pseudozd2randomiza7ez12zd2envzb5 );
evenv.BgL_definezd2primopz12zc0(  ((symbol)constants[10]  ), srfi27.BgL_randomzd2sourcezd2makezd2realszd2envz00 );
evenv.BgL_definezd2primopz12zc0(  ((symbol)constants[11]  ), srfi27.BgL_randomzd2sourcezd2statezd2setz12zd2envz12 );
return unspecified.unspecified;
}



//global variables
private static procedure  appendEnv ;
static{
		// Created when the class loads, so it exists before evalInit binds it; arity 2 matches the
		// two lists append21009 takes.
		appendEnv =new make_lib();
		appendEnv.index = 0;
		appendEnv.arity = 2;
	}

/**
 * The names are separated by spaces; their order must mirror the reverse fill in constantsInit.
 */
private static byte[] bindingNames = foreign.jstring_to_bstring("random-source-state-set! random-source-make-reals random-source-pseudo-randomize! append-21009 random-integer random-source-randomize! random-source? make-random-source random-source-state-ref default-random-source random-source-make-integers random-real ");
private static byte[] moduleName = foreign.jstring_to_bstring("__srfi27_makelib");
private static Object[] constants = new Object[12];
private static byte[] pairNilName = foreign.jstring_to_bstring("pair-nil");
/**
 * pairNilName and appendProcName are used only in the type error raised by append21009.
 */
private static byte[] appendProcName = foreign.jstring_to_bstring("&append-21009");
// becomes bbool.faux once the module has been initialized
private static Object initialized;
  public Object funcall0 (){
switch (index){
case 4: return srfi27.BgL_randomzd2integerzd2;
case 2: return srfi27.BgL_defaultzd2randomzd2sourcez00;
case 3: return srfi27.BgL_randomzd2sourcezf3z21;
case 1: return srfi27.BgL_randomzd2realzd2;
default: return super.funcall0();
}
}
  /**
   * Setting a field returns this accessor, not the new value.
   */
  public Object funcall1 (Object arg1){
switch (index){
case 4: srfi27.BgL_randomzd2integerzd2 = arg1; return this;
case 2: srfi27.BgL_defaultzd2randomzd2sourcez00 = arg1; return this;
case 3: srfi27.BgL_randomzd2sourcezf3z21 = arg1; return this;
case 1: srfi27.BgL_randomzd2realzd2 = arg1; return this;
default: return super.funcall1(arg1);
}
}
  public Object funcall2 (Object arg1,Object arg2){
switch (index){
case 0: return append21009(this,arg1,arg2);
default: return super.funcall2(arg1,arg2);
}
}
  public Object apply (Object arglist){
switch (index){
// Only the first two list elements are used, and arglist must hold at least two.
case 0: return append21009(this,((pair)arglist).car,((pair)((pair)arglist).cdr).car);
default: return super.apply(arglist);
}
}
public make_lib(){super();}
 /**
  * l must be a pair or nil; any other value raises a type error that names &append-21009 and
  * pair-nil.
  */
 private static Object append21009(procedure self,Object l,Object l2){
if((l instanceof pair || l == nil.nil)){
if((l!=nil.nil)){
 // res is a sentinel head whose cdr collects the copy, so the first pair needs no special case.
 pair res = foreign.MAKE_PAIR(nil.nil,l2);
 Object cur = l;
 pair tail=res;
// Each new pair takes l2 as its cdr, so when the loop stops the last copied pair already ends in
// l2, which is shared rather than copied.
do {pair next = foreign.MAKE_PAIR(((pair)cur).car,l2);
tail.cdr = next;
cur = ((pair)cur).cdr;
tail = next;
}while((cur instanceof pair));
// For l=(1 2) and l2=(3), the pairs (1 . l2) and (2 . l2) are chained, giving (1 2 3).
return res.cdr;
}else {return l2;}
}else {throw foreign.fail(error.BgL_typezd2errorzd2(foreign.BFALSE,foreign.BFALSE,appendProcName,pairNilName,l),foreign.BFALSE,foreign.BFALSE);}
}

}
