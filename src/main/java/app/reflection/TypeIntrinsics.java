/*
 * Runtime type checks used before casts to Kotlin collection and function types. Each check either
 * returns its argument unchanged or throws a ClassCastException built by throwCce. Stack traces
 * are trimmed through Intrinsics.sanitizeStackTrace using this class's name.
 */
package app.reflection;

import functions.Function0;
import functions.Function1;
import functions.Function10;
import functions.Function11;
import functions.Function12;
import app.functions.Function13;
import app.functions.Function14;
import app.functions.Function15;
import app.functions.Function16;
import app.functions.Function17;
import app.functions.Function18;
import app.functions.Function19;
import functions.Function2;
import app.functions.Function20;
import app.functions.Function21;
import app.functions.Function22;
import functions.Function3;
import functions.Function4;
import functions.Function5;
import functions.Function6;
import functions.Function7;
import functions.Function8;
import functions.Function9;
import app.kotlin.Intrinsics;
import app.lang.Function;
import app.markers.KMappedMarker;
import app.markers.KMutableCollection;
import app.text.Strings;

import java.util.Collection;

@SuppressWarnings("unchecked")
public final class TypeIntrinsics {

    public static Collection asMutableCollection(Object obj) {
        // An object with KMappedMarker but without KMutableCollection is refused, even if it
        // implements Collection.
        if (obj instanceof KMappedMarker
                && !(obj instanceof KMutableCollection)) {
  throwCce(obj, "kotlin.collections.MutableCollection");
  // Never reached, because throwCce always throws; this statement ends the branch under Java's
  // flow rules.
  throw null;
        }
        try {
  // A non-Collection fails here, and the exception is trimmed and then rethrown; null passes
  // through as null.
  return (Collection) obj;
        } catch (ClassCastException e) {
            Intrinsics.sanitizeStackTrace(e, TypeIntrinsics.class.getName());
            throw e;
        }
    }

    public static Object beforeCheckcastToFunctionOfArity(Object obj, int expectedArity) {
        // Stays -1 when none of the interfaces below match.
        int arity = -1;
        // TranslateSnapProvider is tested first, so references such as FunctionReferenceImpl
        // report their stored arity. After that, the first matching FunctionN interface wins, so
        // an object implementing both Function0 and Function1 counts as arity 0.
        if (obj instanceof TranslateSnapProvider) {
            arity = ((TranslateSnapProvider) obj).getArity();
        } else if (obj instanceof Function0) {
            arity = 0;
        } else if (obj instanceof Function1) {
            arity = 1;
        } else if (obj instanceof Function2) {
            arity = 2;
        } else if (obj instanceof Function3) {
             arity = 3;
        } else if (obj instanceof Function4) {
             arity = 4;
        } else if (obj instanceof Function5) {
            arity = 5;
        } else if (obj instanceof Function6) {
           arity = 6;
        } else if (obj instanceof Function7) {
           arity = 7;
        } else if (obj instanceof Function8) {
           arity = 8;
        } else if (obj instanceof Function9) {
           arity = 9;
        } else if (obj instanceof Function10) {
           arity = 10;
        } else if (obj instanceof Function11) {
           arity = 11;
        } else if (obj instanceof Function12) {
           arity = 12;
        } else if (obj instanceof Function13) {
           arity = 13;
        } else if (obj instanceof Function14) {
           arity = 14;
        } else if (obj instanceof Function15) {
           arity = 15;
        } else if (obj instanceof Function16) {
           arity = 16;
        } else if (obj instanceof Function17) {
           arity = 17;
        } else if (obj instanceof Function18) {
           arity = 18;
        } else if (obj instanceof Function19) {
           arity = 19;
        } else if (obj instanceof Function20) {
           arity = 20;
        } else if (obj instanceof Function21) {
           arity = 21;
        } else if (obj instanceof Function22) {
           arity = 22;
        }

        // Null always passes. Example: a Function2 checked with expectedArity 1 has arity 2, so it
        // throws with a message ending in cannot be cast to kotlin.jvm.functions.Function1. It
        // also throws when the arity matches but the object is not a Function.
        if (obj != null && (!(obj instanceof Function) || arity != expectedArity)) {
            throwCce(obj, "kotlin.jvm.functions.Function" + expectedArity);
            throw null;
        }
        return obj;
    }

    public static void throwCce(Object obj, String expectedType) {
        // A null object is named null in the message text.
        String objectClassName = obj == null ? "null" : obj.getClass().getName();

        ClassCastException cce = new ClassCastException(Strings.concat(objectClassName, " cannot be cast to ", expectedType));
        Intrinsics.sanitizeStackTrace(cce, TypeIntrinsics.class.getName());
        throw cce;
    }
}
