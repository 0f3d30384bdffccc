/*
 * Plain JUnit tests cover the app's own runtime helpers. SafeLazy must run its producer once when
 * two threads ask together, then drop it. ClassReference and PropertyReference must compare by
 * what they name. Preconditions must throw with messages naming the failed value, and their stack
 * traces must begin at the caller. A lambda must print as its function type.
 */
package app.reflect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import app.function.Producer;
import app.lazy.SafeLazy;
import app.lazy.UninitializedPropertyException;

import org.junit.Test;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.LockSupport;

/** Jobs 13 to 17: the app's own runtime helpers. */
public class RuntimeHelpersTest {
    /**
     * Answer's first generic interface is Producer<String>, and that interface is what
     * renderLambdaToString prints.
     */
    static class Answer extends LambdaBase<String> implements Producer<String> {
        Answer() {
            super(0);
        }

        @Override
        public String invoke() {
            return "42";
        }
    }

    @Test
    public void safeLazyComputesOnceAcrossThreads() throws Exception {
        AtomicInteger calls = new AtomicInteger();
        // The latch holds both threads until each is ready, so the two calls to getValue overlap.
        CountDownLatch bothAsking = new CountDownLatch(2);
        SafeLazy<String> lazy = new SafeLazy<>((Producer<String>) () -> {
            calls.incrementAndGet();
            // The 100 ms pause keeps the first computation running while the second thread asks.
            LockSupport.parkNanos(100_000_000L);
            return "value";
        }, null, 0);
        // Before the first getValue, toString reports that there is no value yet.
        assertEquals("Lazy value not initialized yet.", lazy.toString());

        ExecutorService threads = Executors.newFixedThreadPool(2);
        Future<String> first = threads.submit(() -> { bothAsking.countDown(); bothAsking.await(); return lazy.getValue(); });
        Future<String> second = threads.submit(() -> { bothAsking.countDown(); bothAsking.await(); return lazy.getValue(); });
        assertEquals("value", first.get());
        assertEquals("value", second.get());
        threads.shutdown();
        // One call proves the second thread waited for the first result instead of computing its
        // own.
        assertEquals(1, calls.get());
        assertNull("the producer is dropped", lazy.initializer);
        assertEquals("value", lazy.toString());
    }

    @Test
    public void classReferenceIsItsClass() {
        assertEquals(new ClassReference(String.class), new ClassReference(String.class));
        // The hash code equals the wrapped class's hash code, which matches equality by class.
        assertEquals(String.class.hashCode(), new ClassReference(String.class).hashCode());
        assertNotEquals(new ClassReference(String.class), new ClassReference(Integer.class));
        try {
            new ClassReference(null);
            fail();
        } catch (IllegalArgumentException e) {
            // The message names the constructor and its parameter.
            assertEquals("Parameter specified as non-null is null: method app.reflect.ClassReference.<init>, parameter jClass",
                    e.getMessage());
            // The top frame is ClassReference, so the helper frames that raised the error are not
            // shown.
            assertEquals(ClassReference.class.getName(), e.getStackTrace()[0].getClassName());
        }
    }

    @Test
    public void propertyReferencesMatchByOwnerNameAndSignature() {
        ClassReference owner = new ClassReference(String.class);
        PropertyReference size = new PropertyReference(owner, "size", "getSize()I");
        // A new owner that wraps the same class still gives an equal reference.
        assertEquals(size, new PropertyReference(new ClassReference(String.class), "size", "getSize()I"));
        assertEquals(size.hashCode(), new PropertyReference(owner, "size", "getSize()I").hashCode());
        // A different name alone breaks equality.
        assertNotEquals(size, new PropertyReference(owner, "length", "getSize()I"));
        assertEquals("property size (Kotlin reflection is not available)", size.toString());
    }

    @Test
    public void preconditionsNameWhatFailedAndTrimTheirFrames() {
        try {
            Preconditions.checkNotNull(null, "user.name");
            fail();
        } catch (IllegalStateException e) {
            assertEquals("user.name must not be null", e.getMessage());
            // The trace starts at this test method, so the frames inside Preconditions have been
            // removed.
            assertEquals("preconditionsNameWhatFailedAndTrimTheirFrames", e.getStackTrace()[0].getMethodName());
        }
        try {
            Preconditions.throwUninitialized("adapter");
            fail();
        } catch (UninitializedPropertyException e) {
            assertEquals("lateinit property adapter has not been initialized", e.getMessage());
            // The lateinit failure also starts its trace in the calling class.
            assertEquals(getClass().getName(), e.getStackTrace()[0].getClassName());
        }
        // areEqual handles null on either side without throwing. Two nulls are equal, and a single
        // null is not.
        assertTrue(Preconditions.areEqual(null, null));
        assertFalse(Preconditions.areEqual(null, "a"));
        assertFalse(Preconditions.areEqual("a", null));
        assertTrue(Preconditions.areEqual("a", "a"));
    }

    @Test
    public void lambdaPrintsAsItsFunctionType() {
        assertEquals("app.function.Producer<java.lang.String>", new Answer().toString());
    }
}
