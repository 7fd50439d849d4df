package com.jaltaro.android;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dalmelia.user.http.DalmeLiaAPI;
import com.dalmelia.user.root.MyApplication;
import com.dalmelia.user.root.login.model.UserModel;
import com.dalmelia.user.utils.SPEngine;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import rx.Scheduler;
import rx.Subscription;
import rx.functions.Action0;
import rx.plugins.RxJavaHooks;
import standin.server.StandInServer;
import standin.server.Store;

/** Base of the app's tests: the server stand-in on a free port, the app's HTTP client pointed at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    /** The seeded account of the server stand-in (stubs/server/resources/standin/seed.json). */
    protected static final String PHONE = "13800000001", PASSWORD = "123456";

    protected StandInServer server;
    /** The app's requests under way in this test (see counted). */
    private AtomicInteger requests;

    @Before
    public void startServer() throws Exception {
        server = StandInServer.start(0);
        DalmeLiaAPI.url = server.baseUrl();
        DalmeLiaAPI.init();
        System.setProperty("app.wxApi", server.baseUrl());
        requests = new AtomicInteger();
        RxJavaHooks.setOnIOScheduler(io -> new Scheduler() {
            @Override
            public Worker createWorker() {
                return counted(io.createWorker(), requests);
            }
        });
        // kept by the application class for the process; each test starts as a new run of the app
        MyApplication.mUpdateInfo = null;
    }

    /**
     * Waits (15 s at most) until the app's requests have been answered and the main looper has run their replies,
     * then stops the server stand-in, so that no reply of this test reaches the next one.
     */
    @After
    public void stopServer() {
        try {
            idleUntil("the app's requests", () -> requests.get() == 0 && shadowOf(Looper.getMainLooper()).isIdle());
        } finally {
            server.stop();
        }
    }

    /**
     * DalmeLiaAPI runs each call on an io worker, which the call holds from its subscription until its reply is
     * handed to the main thread (or the screen drops the call); requests counts the workers held.
     */
    private static Scheduler.Worker counted(Scheduler.Worker w, AtomicInteger under) {
        under.incrementAndGet();
        AtomicBoolean released = new AtomicBoolean();
        return new Scheduler.Worker() {
            @Override
            public Subscription schedule(Action0 action) {
                return w.schedule(action);
            }

            @Override
            public Subscription schedule(Action0 action, long delay, TimeUnit unit) {
                return w.schedule(action, delay, unit);
            }

            @Override
            public void unsubscribe() {
                w.unsubscribe();
                if (released.compareAndSet(false, true)) under.decrementAndGet();
            }

            @Override
            public boolean isUnsubscribed() {
                return w.isUnsubscribed();
            }
        };
    }

    protected Store store() {
        return server.store();
    }

    /** Runs the main looper until the condition holds: network results arrive on it (observeOn main thread). */
    protected static void idleUntil(String what, BooleanSupplier done) {
        long deadline = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) throw new AssertionError("timed out waiting for " + what);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next screen the activity started, passing over the system's permission requests. */
    protected static Intent nextStarted(Activity activity) {
        Intent next;
        do {
            next = shadowOf(activity).getNextStartedActivity();
        } while (next != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.getAction()));
        return next;
    }

    /** Waits for the next screen the activity starts. */
    protected static Intent next(Activity from) {
        Intent[] next = new Intent[1];
        idleUntil("next screen", () -> (next[0] = nextStarted(from)) != null);
        return next[0];
    }

    /** The bytes that the address serves. */
    protected static byte[] served(String url) throws java.io.IOException {
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    /** Row i of a list, laid out tall enough that the rows a test looks at are bound. */
    protected static View row(RecyclerView list, int i) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(i);
        assertNotNull("row " + i, h);
        return h.itemView;
    }

    /** The WebView starts showing the url, as the engine reports it to the screen's WebViewClient. */
    protected static void pageStarted(android.webkit.WebView web, String url) {
        shadowOf(web).getWebViewClient().onPageStarted(web, url, null);
    }

    /** Scrolls a short window of the list to its end, as a finger does; true when that starts a load-more (its footer shows). */
    protected static boolean loadsMoreAtTheEnd(com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView list) {
        RecyclerView rv = list.getRecyclerView();
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 600);
        rv.scrollBy(0, 100000);
        return list.getChildAt(1).getVisibility() == View.VISIBLE;
    }

    /** Logs in through the app's own call and keeps the user as LoginActivity does. */
    protected UserModel login(String phone, String password) {
        UserModel[] out = new UserModel[1];
        DalmeLiaAPI.login(phone, password, null).subscribe(m -> out[0] = m, e -> { throw new AssertionError(e); });
        idleUntil("login", () -> out[0] != null);
        SPEngine.getSPEngine().setLoginState(true);
        SPEngine.getSPEngine().setUserModel(out[0]);
        return out[0];
    }
}
