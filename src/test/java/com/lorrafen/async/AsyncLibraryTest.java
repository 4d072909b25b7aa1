/*
 * Uses Robolectric to drive a real activity and fragment through pause, resume, recreation and
 * restoration from saved state. The tests show how results are delivered through the EventBus,
 * FragmentLifecycleTracker and ResultCallback handles. While paused, results are held back and are
 * delivered in arrival order on resume. A sticky handle survives recreation and reaches the new
 * instance, while a non-sticky one is disposed. After a restore from a bundle alone, the bus
 * reports a lost request. A last test checks that ObservableValue delivers to a listener added
 * twice only once, and to a disposed listener not at all.
 */
package com.lorrafen.async;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.lorrafen.async.lifecycle.FragmentLifecycleDispatcher;
import com.lorrafen.async.support.LifecycleFragment;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * Running with the plain Application means no app setup happens, which is why the static block
 * wires the lifecycle tracker itself.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AsyncLibraryTest {

    static {
        // As WhisparApplication does.
        FragmentLifecycleDispatcher.getInstance().addListener(FragmentLifecycleTracker.getInstance());
    }

    public static class TestActivity extends FragmentActivity {
        EventBus bus;
        ResultCallback<String> sticky, plain;
        List<String> received = new ArrayList<>();

        @Override protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            bus = EventBus.of(this);
            // "load" is registered as sticky and "other" as not, and both append to received. The
            // test tells them apart by which one survives recreation.
            sticky = bus.register("load", true, received::add);
            plain = bus.register("other", false, received::add);
            // The fragment is added only on the first creation; after a recreation the
            // FragmentManager brings it back, so fragment() finds the restored instance.
            if (savedInstanceState == null) {
                // commitNow makes the fragment exist as soon as onCreate returns, so setup()
                // already reaches its onCreate.
                getSupportFragmentManager().beginTransaction().add(new TestFragment(), "fragment").commitNow();
            }
        }

        TestFragment fragment() {
            return (TestFragment) getSupportFragmentManager().findFragmentByTag("fragment");
        }
    }

    public static class TestFragment extends LifecycleFragment {
        FragmentLifecycleTracker bus;
        ResultCallback<String> handle;
        List<String> received = new ArrayList<>();

        @Override public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            bus = FragmentLifecycleTracker.createEventBus(this);
            handle = bus.register("save", true, received::add);
        }
    }

    @Test
    public void activityResultWaitsForResumeAndReachesTheRecreatedActivity() {
        // setup() drives the activity through create, start and resume.
        ActivityController<TestActivity> controller = Robolectric.buildActivity(TestActivity.class).setup();
        TestActivity first = controller.get();
        assertTrue(first.bus.isFirstRun() && first.bus.isIdle());
        first.sticky.onResult("a");
        controller.pause();
        // While paused, neither the sticky nor the plain result reaches received.
        first.sticky.onResult("b");
        first.plain.onResult("c");
        assertEquals(List.of("a"), first.received);
        controller.resume();
        // On resume, the held results arrive in the order they were sent, after the earlier "a".
        assertEquals(List.of("a", "b", "c"), first.received);

        controller.pause();
        first.sticky.onResult("d");
        // "d" is pending at recreation. The new activity gets the same sticky handle and a busy
        // bus, while the plain handle is disposed.
        controller.recreate();
        TestActivity second = controller.get();
        assertNotSame(first, second);
        assertSame(first.sticky, second.sticky);
        assertTrue(second.bus.isBusy() && !second.bus.isFirstRun());
        assertTrue(first.plain.isDisposed());
        controller.resume();
        // The pending result goes only to the recreated activity's list; the first list stays
        // unchanged.
        assertEquals(List.of("d"), second.received);
        assertEquals(List.of("a", "b", "c"), first.received);
    }

    @Test
    public void fragmentRegistryFollowsItsFragmentAndTellsALostRequest() {
        ActivityController<TestActivity> controller = Robolectric.buildActivity(TestActivity.class).setup();
        TestFragment first = controller.get().fragment();
        assertTrue(first.bus.isFirstRun() && first.bus.isIdle() && !first.bus.wasRequestLost());
        controller.pause();
        first.handle.onResult("saved");
        // List.of() is empty: a result sent while paused has not arrived yet.
        assertEquals(List.of(), first.received);
        controller.resume();
        assertEquals(List.of("saved"), first.received);

        controller.pause();
        first.handle.onResult("again");
        // The resume chained onto recreate delivers "again" to the new fragment through the handle
        // it shares with the old one.
        controller.recreate().resume();
        TestFragment second = controller.get().fragment();
        assertSame(first.handle, second.handle);
        assertTrue(second.bus.isBusy());
        assertEquals(List.of("again"), second.received);

        // The process ends: the activity comes back from its saved state alone.
        Bundle saved = new Bundle();
        // Saving state and destroying without recreating simulates the process ending: the handle
        // is disposed, and only the bundle carries over.
        controller.pause().stop().saveInstanceState(saved).destroy();
        assertTrue(second.handle.isDisposed());
        TestFragment restored = Robolectric.buildActivity(TestActivity.class).setup(saved).get().fragment();
        // Restored from state, the bus is neither busy nor on its first run, and it reports that a
        // request was lost.
        assertTrue(restored.bus.wasRequestLost() && restored.bus.isIdle());
        assertFalse(restored.bus.isFirstRun());
    }

    @Test
    public void observableValueNotifiesEachListenerOnceUntilDisposed() {
        ObservableValue<String> value = new ObservableValue<>();
        List<String> received = new ArrayList<>();
        MainThreadSubject<String> listener = new MainThreadSubject<String>() {
            @Override public void onEvent(String event) {
                received.add(event);
            }
        };
        value.addListener(listener);
        // Adding the same listener twice still delivers each value to it once.
        value.addListener(listener);
        value.setValue("a");
        // After dispose, "b" is not delivered, so received holds only "a".
        listener.dispose();
        value.setValue("b");
        assertEquals(List.of("a"), received);
    }
}
