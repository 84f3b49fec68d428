package com.norrorio.guoding.api;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.meltanor.retrofithttp.api.ResponseCallback;
import com.meltanor.retrofithttp.api.RxUtils;
import com.norrorio.guoding.AppTest;
import com.norrorio.guoding.bean.UserHelper;

import org.junit.Test;

import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class BackendTest extends AppTest {

    @Test
    public void loginTokenOpensTheUsersData() {
        AtomicReference<String> answer = new AtomicReference<>();
        AtomicReference<Integer> error = new AtomicReference<>();
        ResponseCallback<String> callback = new ResponseCallback<String>() {
            @Override
            public void onSuccess(String response) {
                answer.set(response);
            }

            @Override
            public boolean onError(int code, String message) {
                error.set(code);
                return true;
            }
        };
        // without a token, User/my answers 100 (token fail)
        RxUtils.subscribeSilently(ApiProvider.INSTANCE.getApiService().getUserInfo(), callback, null);
        waitFor(() -> error.get() != null);
        assertEquals(100, (int) error.get());

        login();
        assertTrue(UserHelper.getInstance().isLogin());
        RxUtils.subscribeSilently(ApiProvider.INSTANCE.getApiService().getUserInfo(), callback, null);
        waitFor(() -> answer.get() != null);
        JsonObject user = new JsonParser().parse(answer.get()).getAsJsonObject().getAsJsonObject("data");
        assertEquals("林小雨", user.get("nickname").getAsString());
    }
}
