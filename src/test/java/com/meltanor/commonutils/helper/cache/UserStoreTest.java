/*
 * Checks that a UserStore subclass keeps the user id and the data object beyond the life of one
 * instance. One instance writes them, and fresh instances built on the same Context read them
 * back. loginOut then clears both, so later instances see a null user and an empty id.
 */
package com.meltanor.commonutils.helper.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UserStoreTest {
    static class User {
        String name;
    }

    /**
     * Users gives the store one fixed name, so every Users built on the same Context reads and
     * writes the same entries.
     */
    static class Users extends UserStore<User> {
        Users(Context context) {
            super(context, "user");
        }
    }

    @Test
    public void persistsTheUserAcrossInstances() {
        Context context = RuntimeEnvironment.getApplication();
        User user = new User();
        user.name = "Li";
        Users store = new Users(context);
        store.setUserId("42");
        store.setData(user);

        Users reopened = new Users(context);
        assertEquals("42", reopened.getUserId());
        assertEquals("Li", reopened.getUserInfo().name);

        reopened.loginOut();
        assertNull(new Users(context).getUserInfo());
        // The instance that called loginOut also reports an empty id, not only the instances built
        // after it.
        assertEquals("", reopened.getUserId());
        assertEquals("", new Users(context).getUserId());
    }
}
