/*
 * Tests two ad classes by what their calls do. The test reads the b70 object in g's field a and
 * checks that each setter call on g lands in the matching field of that object. It then checks
 * that NativeAdViewHolder keeps the first holder made for a container, passes every native ad to
 * its delegate, and only logs when the container is null or the delegate throws. The holder tests
 * share the single empty a_2 instance in nativeAd.
 */
package com.google.android.gms.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.RemoteException;
import android.view.View;

import com.google.android.gms.ads.m.NativeAdViewHolder;
import com.google.android.gms.internal.ads.b70;
import com.google.android.gms.internal.ads.d40;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private final b.a.b.a.b.a_2 nativeAd = new b.a.b.a.b.a_2() {
    };

    /**
     * Both an a_2 and a d40, so a single object can be checked in both listener fields.
     */
    static class BothListeners extends a_2 implements d40 {
    }

    @Test
    public void gHandsEachCallToItsDelegate() throws Exception {
        g ad = new g(RuntimeEnvironment.getApplication());
        // Read through reflection with setAccessible, because the test has no getter for it.
        Field field = g.class.getDeclaredField("a");
        field.setAccessible(true);
        b70 delegate = (b70) field.get(ad);

        BothListeners listener = new BothListeners();
        // One listener that implements both types fills both fields, and the null passed below
        // empties both.
        ad.a(listener);
        assertSame(listener, delegate.adListener);
        assertSame(listener, delegate.d40Listener);
        // The cast picks the a_2 overload among g's several a methods.
        ad.a((a_2) null);
        assertNull(delegate.adListener);
        assertNull(delegate.d40Listener);

        c_2 request = new c_2();
        ad.a(request);
        assertSame(request, delegate.request);
        ad.a("unit");
        assertEquals("unit", delegate.adUnitId);
        // a(boolean) and b(boolean) set separate flags. b is tried both ways so that a flag stuck
        // at one value fails.
        ad.a(true);
        assertTrue(delegate.aEnabled);
        ad.b(false);
        assertFalse(delegate.bEnabled);
        ad.b(true);
        assertTrue(delegate.bEnabled);
    }

    @Test
    public void firstHolderForAContainerIsRegisteredAndHandsTheAdToItsDelegate() {
        View container = new View(RuntimeEnvironment.getApplication());
        List<b.a.b.a.b.a_2> given = new ArrayList<>();
        // given::add serves as the delegate and records each ad passed to it.
        NativeAdViewHolder holder = new NativeAdViewHolder(container, given::add);
        holder.setNativeAd(new com.google.android.gms.ads.m.c_2(nativeAd));
        // A second holder for the same container still passes its ad on, but NativeAdViewHolder.c
        // still maps the container to the first holder.
        new NativeAdViewHolder(container, given::add).setNativeAd(new com.google.android.gms.ads.m.k(nativeAd));
        assertSame(holder, NativeAdViewHolder.c.get(container));
        // The m.c_2 and m.k wrappers both hand over the same nativeAd, so it appears twice.
        assertEquals(Arrays.asList(nativeAd, nativeAd), given);
    }

    @Test
    public void missingContainerOrFailingDelegateIsOnlyLogged() {
        // With a null container the holder must stop before reaching the delegate, which would
        // throw AssertionError and fail the test.
        new NativeAdViewHolder(null, ad -> {
            throw new AssertionError("no container, no delegate call");
        }).setNativeAd(new com.google.android.gms.ads.m.c_2(nativeAd));
        new NativeAdViewHolder(new View(RuntimeEnvironment.getApplication()), ad -> {
            // A RemoteException from the delegate must be logged, not thrown out of setNativeAd.
            throw new RemoteException();
        }).setNativeAd(new com.google.android.gms.ads.m.c_2(nativeAd));
        // The entries are checked in the order they were written: first the missing container,
        // then the delegate failure.
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("Ads");
        assertEquals("NativeAdViewHolder.setNativeAd containerView doesn't exist, returning", logs.get(0).msg);
        assertEquals("Unable to call setNativeAd on delegate", logs.get(1).msg);
    }
}
