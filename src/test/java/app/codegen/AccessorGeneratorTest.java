/*
 * Checks which methods of Creators registerStaticMethods keeps in staticMethodsByReturnType. Of
 * the four candidates only toCount qualifies, and it is stored under its return type, Integer.
 */
package app.codegen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

/**
 * Job 7: AccessorGenerator takes as value creators the static methods that turn one Object into a value,
 * keyed by the type that they give.
 */
public class AccessorGeneratorTest {

    /**
     * The generator is built for this class with no members, so only the static method registry is
     * exercised.
     */
    public static class Target {
        public int count;
        public String name;
    }

    /**
     * toCount meets every rule. Each other method breaks one: ignore returns void, join takes two
     * parameters, and notStatic is an instance method.
     */
    public static class Creators {
        public static Integer toCount(Object value) { return Integer.valueOf(value.toString()); }
        public static void ignore(Object value) { }
        public static String join(Object a, Object b) { return "" + a + b; }
        public Long notStatic(Object value) { return 0L; }
    }

    @Test
    public void registersOnlyStaticOneObjectMethodsThatGiveAValue() throws Exception {
        AccessorGenerator generator = new AccessorGenerator(Target.class, new MemberInfo[0],
                new ClassDefiner(getClass().getClassLoader()));
        generator.registerStaticMethods(Creators.class);

        // Looking up Integer, the return type of toCount, must give exactly that Method and no
        // other.
        assertEquals(Creators.class.getMethod("toCount", Object.class), generator.staticMethodsByReturnType.get(Integer.class));
        assertNull(generator.staticMethodsByReturnType.get(String.class));
        assertNull(generator.staticMethodsByReturnType.get(Long.class));
        assertNull(generator.staticMethodsByReturnType.get(Void.TYPE));
    }
}
