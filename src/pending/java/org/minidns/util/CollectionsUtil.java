/*
 * Holds three stateless static helpers that can be called in any order. One builds an
 * IllegalArgumentException message, naming a null parameter and its method from an index, and
 * throws it. One returns a random element of a copy-on-write set. One rejects a null provider
 * result.
 */
package org.minidns.util;

import java.util.Iterator;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArraySet;

public final class CollectionsUtil {
    public static void $$$reportNull$$$0(int i) {
        String str;
        Object[] objArr = new Object[3];
        // The first switch picks the parameter name; indices 0 and 3, and any unlisted value, fall
        // through to "a".
        switch (i) {
            case 1:
            case 4:
                str = "b";
                break;
            case 2:
            case 7:
                str = "typeCheckingProcedure";
                break;
            case 5:
            case 10:
                str = "subtype";
                break;
            case 6:
            case 11:
                str = "supertype";
                break;
            case 8:
                str = "type";
                break;
            case 9:
                str = "typeProjection";
                break;
            default:
                str = "a";
                break;
        }
        objArr[0] = str;
        objArr[1] = "kotlin/reflect/jvm/internal/impl/types/checker/TypeCheckerProcedureCallbacksImpl";
        // The second switch picks the method name independently. For example, index 5 gives
        // "subtype" and "assertSubtype", and index 3 gives "a" and "assertEqualTypeConstructors".
        switch (i) {
            case 3:
                objArr[2] = "assertEqualTypeConstructors";
                break;
            case 4:
                objArr[2] = "assertEqualTypeConstructors";
                break;
            case 5:
                objArr[2] = "assertSubtype";
                break;
            case 6:
                objArr[2] = "assertSubtype";
                break;
            case 7:
                objArr[2] = "assertSubtype";
                break;
            case 8:
                objArr[2] = "capture";
                break;
            case 9:
                objArr[2] = "capture";
                break;
            case 10:
                objArr[2] = "noCorrespondingSupertype";
                break;
            case 11:
                objArr[2] = "noCorrespondingSupertype";
                break;
            default:
                objArr[2] = "assertEqualTypes";
                break;
        }
        String message = String.format("Argument for @NotNull parameter '%s' of %s.%s must not be null", objArr);
        // Every index ends here, so this method never returns normally.
        throw new IllegalArgumentException(message);
    }

    public static Object getRandomFrom(CopyOnWriteArraySet copyOnWriteArraySet, Random random) {
        // Random.nextInt throws IllegalArgumentException when the set is empty, because its bound
        // must be positive.
        int nextInt = random.nextInt(copyOnWriteArraySet.size());
        Iterator it = copyOnWriteArraySet.iterator();
        // Skips nextInt elements: with size 3 and a draw of 2, it skips two and returns the third.
        // The hasNext guard stops early if the iterator's snapshot is shorter than the size read
        // above.
        for (int i = 0; i < nextInt && it.hasNext(); i++) {
            it.next();
        }
        return it.next();
    }

    public static void checkProvidesNotNull(Object obj) {
        if (obj == null) {
            // Non-null values pass through silently; only null throws.
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
    }

}
