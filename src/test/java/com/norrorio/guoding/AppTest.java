/*
 * Shares the server lifecycle, the looper-timing helpers and a direct login among the app's tests.
 * waitFor and settle both sleep and idle in turns, because answers come back on network threads
 * and post their results to the main looper. login skips the UI and calls the API directly.
 * Subclasses use waitFor when they expect a change, and settle when they expect none.
 */
package com.norrorio.guoding;

import android.os.Looper;

import com.norrorio.guoding.api.ApiProvider;
import com.meltanor.retrofithttp.api.RetrofitClient;
import com.meltanor.rxbus.RxBus;
import com.norrorio.guoding.bean.UserHelper;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import server.BackendServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: the backend stand-in runs in-process for each test class, and the app
 * (created by Robolectric from the manifest for each test) is pointed at it. Each test starts
 * logged out.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static BackendServer server;

    @BeforeClass
    public static void startServer() {
        // Port 0 takes any free port, which is then read back through port(); the seed file gives
        // the server its data.
        server = BackendServer.start(0, Paths.get("stubs/server/seed.json"));
        System.setProperty("guoding.api", "http://127.0.0.1:" + server.port() + "/");
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void startLoggedOut() {
        // UserHelper's state carries over between tests, so a login from one test is undone here;
        // the check skips loginOut when nobody is logged in.
        if (UserHelper.getInstance().isLogin()) {
            UserHelper.getInstance().loginOut();
        }
    }

    /**
     * The bus is static and outlives the test's app: screens of earlier tests would still answer
     * its events. The next test's app starts with a new bus.
     */
    @After
    public void dropTheBus() throws ReflectiveOperationException {
        // Clearing the private static instance field lets the next getInstance build a new bus.
        java.lang.reflect.Field instance = RxBus.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** Runs the main looper until the condition holds: the app's answers come back on it. */
    protected static void waitFor(Callable<Boolean> condition) {
        // Ten-second limit. The condition is checked first, so one that already holds returns
        // without idling; each miss sleeps 20 ms and then idles.
        long end = System.currentTimeMillis() + 10000;
        try {
            while (!condition.call()) {
                if (System.currentTimeMillis() > end) fail("timed out");
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
        } catch (Exception e) {
            // fail throws an Error, which passes through this catch; only exceptions from the
            // condition or from the sleep are wrapped here.
            throw new AssertionError(e);
        }
    }

    /**
     * Runs the main looper for at least half a second and until none of the app's requests is in
     * flight: for answers that are expected to change nothing, or that may still land.
     */
    protected static void settle() {
        okhttp3.Dispatcher requests;
        try {
            // The client's dispatcher is reached through RetrofitClient's private retrofit field,
            // so settle can see whether any call is still running.
            java.lang.reflect.Field retrofit = RetrofitClient.class.getDeclaredField("retrofit");
            retrofit.setAccessible(true);
            requests = ((okhttp3.OkHttpClient) ((retrofit2.Retrofit) retrofit.get(RetrofitClient.getInstance()))
                    .callFactory()).dispatcher();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // Runs at least 25 rounds of 20 ms, then goes on until five rounds in a row found no
        // running call; a running call resets the quiet count to zero. For example, a call still
        // running in round 30 keeps the loop going through round 35.
        for (int i = 0, quiet = 0; i < 25 || quiet < 5; i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException ignored) {
            }
            shadowOf(Looper.getMainLooper()).idle();
            quiet = requests.runningCallsCount() == 0 ? quiet + 1 : 0;
        }
    }

    /** Logs in as the stand-in's user as PhoneLoginCallback does: the token goes to UserHelper. */
    protected static void login(String phone, String password) {
        Map<String, String> params = new HashMap<>();
        params.put("type", "3");
        params.put("username", phone);
        params.put("password", password);
        // blockingFirst makes the request on the test thread and waits for the body, so no looper
        // idling is needed.
        String body = ApiProvider.INSTANCE.getApiService().appLogin(params).blockingFirst();
        // The token is read from data.token in the JSON body; if that field is missing, an
        // exception is thrown and the test fails.
        String token = new com.google.gson.JsonParser().parse(body).getAsJsonObject()
                .getAsJsonObject("data").get("token").getAsString();
        UserHelper.getInstance().setToken(token);
    }

    protected static void login() {
        // The default account that the server's seed data is expected to hold.
        login("13800000001", "123456");
    }
}
