/*
 * Feeds raw JSON strings through RxUtils.subscribe with a ResponseCallback. It records, in one
 * list and in order, what the callback receives and what is posted on the RxBus tags for token
 * failure, toast and dialog dismissal. Success data goes to onSuccess, and other status codes go
 * to onError and then to the bus. A body that is not valid JSON arrives as error 1003, with the
 * body as its message.
 */
package com.meltanor.retrofithttp.api;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.meltanor.rxbus.RxBus;

import io.reactivex.Observable;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ResponseObserverTest {
    static class User {
        String name;
    }

    private final List<String> log = new ArrayList<>();

    @Before
    public void setUp() {
        // The io scheduler is replaced by trampoline so the work runs on the calling thread;
        // results posted to the main looper still need idle() to arrive.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        // the library's defaults (an app's start changes them)
        Constants.successCode = 60000;
        Constants.tokenFailCode = 60004;
        // One subscriber for each tag logs the tag together with the event, so the order of the
        // bus posts shows in the log.
        for (final String tag : new String[]{Constants.tokenFailFlag, Constants.showToastFlag, Constants.dismissDialogFlag}) {
            RxBus.getInstance().subscribe(this, tag, new RxBus.Callback<String>() {
                @Override
                public void onEvent(String s) {
                    log.add(tag + "=" + s);
                }
            });
        }
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        // Resetting the plugins and unregistering keep this test's scheduler and subscribers out
        // of the next test.
        RxBus.getInstance().unregister(this);
    }

    private void run(String body) {
        RxUtils.subscribe(Observable.just(body), new ResponseCallback<User>() {
            @Override
            public void onSuccess(User user) {
                log.add("success=" + user.name);
            }

            @Override
            public boolean onError(int code, String message) {
                log.add("error=" + code + " " + message);
                return false;
            }
        }, null);
        // Idling the main looper delivers the results observed on it, so the log is complete
        // before the assertions run.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void successDataGoesToTheCallback() {
        run("{\"status\":60000,\"msg\":\"ok\",\"data\":{\"name\":\"Li\"}}");
        assertEquals("[success=Li]", log.toString());
    }

    @Test
    public void failuresAreMappedAndPosted() {
        run("{\"status\":60001,\"msg\":\"bad phone\"}");
        assertEquals("[error=60001 bad phone, flag_dismissDIalog=dismissDialog, flag_showToast=bad phone]", log.toString());

        log.clear();
        // For the token-failure code the server's message is replaced by a fixed text, and a
        // token-fail event is posted before the dismiss and toast events.
        run("{\"status\":60004,\"msg\":\"x\"}");
        String msg = "未登录或登录已失效，请重新登录";
        assertEquals("[error=60004 " + msg + ", flag_tokenFail=" + msg + ", flag_dismissDIalog=dismissDialog, flag_showToast="
                + msg + "]", log.toString());

        log.clear();
        run("{\"status\":");
        assertEquals("error=1003 {\"status\":", log.get(0));
    }
}
