/*
 * Tests the upgrade screen reached from the main screen. open builds MainActivity, calls the
 * companion object's start and builds UpgradeActivity from the intent that call queued. The close
 * button finishes the screen. The upgrade button opens the app's store page when some activity
 * resolves a view intent for it, and otherwise shows a toast and starts nothing.
 */
package com.jaldatix.babysongs.ui.upgrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.jaldatix.babysongs.ViewIds;
import com.jaldatix.babysongs.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UpgradeTest {

    private UpgradeActivity open() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        UpgradeActivity.Companion.start(main);
        // getNextStartedActivity takes the intent that start queued, so the screen is built with
        // whatever extras it carries.
        return Robolectric.buildActivity(UpgradeActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    @Test
    public void closeFinishesTheScreen() {
        UpgradeActivity upgrade = open();
        upgrade.findViewById(ViewIds.close).performClick();
        assertTrue(upgrade.isFinishing());
    }

    @Test
    public void upgradeOpensTheStorePageOrSaysNothingWasFound() {
        UpgradeActivity upgrade = open();
        upgrade.findViewById(ViewIds.upgrade).performClick();
        // With nothing registered for the store page, the click only shows this toast and queues
        // no activity.
        assertEquals("Nothing found to run this action", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(upgrade).getNextStartedActivity());

        Uri page = Uri.parse("market://details?id=com.jaldatix.babysongs");
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.packageName = "store";
        store.activityInfo.name = "Store";
        // The ResolveInfo is registered for an ACTION_VIEW intent with exactly this market URI, so
        // the next click resolves, and the started intent's data must equal the same Uri.
        shadowOf(upgrade.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, page), store);
        upgrade.findViewById(ViewIds.upgrade).performClick();
        assertEquals(page, shadowOf(upgrade).getNextStartedActivity().getData());
    }
}
