package clubs.zerotwo.com.miclubapp;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import clubs.zerotwo.com.miclubapp.wrappers.ClubMember;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.androidannotations.api.BackgroundExecutor;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import stubs.clubserver.ClubServerStub;

/**
 * Base of the tests that run the app against the club server stand-in on 127.0.0.1, serving the
 * data file the app's runs use unless a test names another.
 */
public abstract class ClubServerTest {

    /**
     * Runs the screens' background tasks and counts them from their submission to their end, so
     * that a test can wait until they are all done.
     */
    private static final AtomicInteger PENDING = new AtomicInteger();
    /**
     * Core size 0 with a SynchronousQueue gives every task its own thread at once, so no counted
     * task waits in a queue behind another.
     */
    private static final ThreadPoolExecutor BACKGROUND = new ThreadPoolExecutor(0, Integer.MAX_VALUE,
            60, TimeUnit.SECONDS, new SynchronousQueue<>()) {
        @Override
        public void execute(Runnable task) {
            // Counted before the hand-off, so PENDING cannot read 0 between submission and the
            // task starting.
            PENDING.incrementAndGet();
            super.execute(task);
        }

        @Override
        protected void afterExecute(Runnable task, Throwable thrown) {
            // afterExecute runs even when the task throws, so a failing task still lowers the
            // count.
            PENDING.decrementAndGet();
        }
    };

    protected ClubServerStub server;

    protected File dataFile() {
        return new File("stubs/data/club-data.json");
    }

    @Before
    public void startServer() throws IOException {
        // The app finds this server through the club.server.url property set next;
        // BackgroundExecutor then runs the app's tasks on BACKGROUND so PENDING sees them.
        server = ClubServerStub.start(0, dataFile());
        System.setProperty("club.server.url", server.url());
        BackgroundExecutor.setExecutor(BACKGROUND);
    }

    @After
    public void stopServer() {
        // Nothing of this test may still run when the next one starts.
        waitForIdle();
        // Stopped only after waitForIdle, so no late request reaches a stopped server.
        server.stop();
        System.clearProperty("club.server.url");
    }

    protected ClubContext clubContext() {
        return ((ClubApplication) RuntimeEnvironment.getApplication()).getContext();
    }

    /**
     * Stores the member as the sign-in does.
     */
    protected void signInAs(String idMember, String name) {
        ClubMember member = new ClubMember();
        member.idMember = idMember;
        member.memberName = name;
        member.idClub = "1";
        clubContext().writeMemberInfo(member);
    }

    /**
     * Runs the main looper until no background task runs and nothing is left to do on the main
     * thread.
     */
    protected static void waitForIdle() {
        // Both must hold at once: a background task may post to the main thread, and main-thread
        // work may start a new task.
        waitFor(() -> PENDING.get() == 0 && shadowOf(Looper.getMainLooper()).isIdle());
    }

    /**
     * Waits until no background task runs, without running the main looper.
     */
    protected static void waitForBackground() {
        // Main-thread work stays queued, so background results can be left undelivered while the
        // screen changes.
        waitFor(() -> PENDING.get() == 0, false);
    }

    /**
     * Runs the main looper until the condition holds; background tasks run on their own threads.
     */
    protected static void waitFor(BooleanSupplier condition) {
        waitFor(condition, true);
    }

    private static void waitFor(BooleanSupplier condition, boolean runMainLooper) {
        // Polls about every 20 ms and fails the test after 10 s.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            if (runMainLooper) {
                shadowOf(Looper.getMainLooper()).idle();
            }
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Keeps the interrupt flag set; the loop still waits until the deadline.
                Thread.currentThread().interrupt();
            }
        }
        fail("condition not reached in 10 s");
    }
}
