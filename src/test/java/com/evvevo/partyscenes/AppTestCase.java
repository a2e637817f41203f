package com.evvevo.partyscenes;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.evvevo.partyscenes.utils.AppConstants;
import com.evvevo.partyscenes.utils.AppPreference;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;

import standin.StandInServer;

/** Starts the stand-in backend on a free port and points the app's baseURL and outsideURL settings at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    protected StandInServer server;
    private Locale locale;

    @Before
    public void startServer() throws ReflectiveOperationException {
        // ButterKnife turns clicks off after each click until a post to the clicked view runs; a
        // view never attached in an earlier test leaves them off for good.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        locale = Locale.getDefault();
        server = StandInServer.start(0);
        AppConstants.baseURL = server.baseUrl();
        System.setProperty("partyscenes.outsideURL", server.baseUrl());
    }

    @After
    public void stopServer() {
        // runs what is posted, e.g. ButterKnife's re-enabling of clicks, before the next test
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
        // a test may set another device language
        Locale.setDefault(locale);
    }

    protected Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Runs the main looper until the condition holds (Volley answers arrive on it), then a little
     * longer, so that an answer already on its way (e.g. the store changed, the app not yet told)
     * is handled too.
     */
    protected void waitFor(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            pause();
        }
        for (int i = 0; i < 10; i++) {
            pause();
        }
    }

    private static void pause() {
        shadowOf(Looper.getMainLooper()).idle();
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Stores an active, located user as a finished sign-in does. */
    protected AppPreference signIn(String userId, String zoneId) {
        AppPreference preference = new AppPreference(context());
        preference.setUserId(userId);
        preference.setVerifyStatus("active");
        preference.setZoneId(zoneId);
        preference.setUserLatitude("12.9716");
        preference.setUserLongitude("77.5946");
        AppConstants.UserId = userId;
        AppConstants.ZoneId = zoneId;
        return preference;
    }

    /**
     * Takes the app's calls in place of the stand-in and holds each unanswered, by path, until it
     * is closed; then every call it took fails.
     */
    protected static class SilentServer implements AutoCloseable {
        final Map<String, Socket> calls = new ConcurrentHashMap<>();
        private final ServerSocket socket = new ServerSocket(0);
        private final Thread acceptor = new Thread(() -> {
            try {
                while (true) {
                    Socket call = socket.accept();
                    calls.put(new BufferedReader(new InputStreamReader(call.getInputStream())).readLine().split(" ")[1], call);
                }
            } catch (IOException closed) {
                // the test is done with it
            }
        });

        SilentServer() throws IOException {
            acceptor.start();
            AppConstants.baseURL = "http://127.0.0.1:" + socket.getLocalPort() + "/";
        }

        /** Answers the held call to the path with the JSON. */
        void answer(String path, String json) throws IOException {
            byte[] body = json.getBytes(StandardCharsets.UTF_8);
            OutputStream out = calls.get(path).getOutputStream();
            out.write(("HTTP/1.1 200 OK\r\nContent-Type: application/json\r\nContent-Length: " + body.length + "\r\n\r\n").getBytes(StandardCharsets.UTF_8));
            out.write(body);
            out.flush();
        }

        @Override
        public void close() throws IOException, InterruptedException {
            socket.close();
            acceptor.join(); // every call it accepted, e.g. the page shown next, is in calls
            for (Socket call : calls.values()) call.close();
        }
    }
}
