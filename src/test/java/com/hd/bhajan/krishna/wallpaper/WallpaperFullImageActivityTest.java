/*
 * Drives WallpaperFullImageActivity under Robolectric and checks it only through side effects: the
 * page the pager shows, the "myPrefs" preferences, WallpaperManager's shadow, lines logged under
 * the Ads tag and the permissions the activity requests. Ad loads and pager layout complete only
 * when the main looper runs, so the helpers idle it before looking. Each test opens its own
 * activity from a differently built intent.
 */
package com.hd.bhajan.krishna.wallpaper;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdRequest;
import com.hd.bhajan.krishna.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class WallpaperFullImageActivityTest {

    private static ActivityController<WallpaperFullImageActivity> open(Intent intent) {
        // setup() runs onCreate through to resumed, so the activity is fully started when a test
        // reads it.
        return Robolectric.buildActivity(WallpaperFullImageActivity.class, intent).setup();
    }

    private static int storedPosition(WallpaperFullImageActivity activity) {
        return activity.getSharedPreferences("myPrefs", Context.MODE_PRIVATE)
                .getInt("position", Integer.MIN_VALUE);
    }

    /** The page the pager shows: the child that stands where the pager has scrolled to. */
    private static View shownPage(ViewPager pager) {
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < pager.getChildCount(); i++) {
            // The pager scrolls so that the shown page's left edge equals its scrollX, while
            // neighbours it keeps offscreen have other lefts.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) return pager.getChildAt(i);
        }
        throw new AssertionError("no page shown");
    }

    private static int imageOf(View page) {
        ImageView image = page.findViewById(R.id.image);
        // getCreatedFromResId gives the drawable id the ImageView was set from, which ties a page
        // back to an entry of mThumbIds.
        return shadowOf(image.getDrawable()).getCreatedFromResId();
    }

    private static boolean adShown(String ad) {
        shadowOf(Looper.getMainLooper()).idle();
        // StandInAd.show logs "<class name> shown" under the Ads tag, so this reports whether an
        // ad of that class has been shown at any point in the test so far.
        return ShadowLog.getLogsForTag("Ads").stream().anyMatch(l -> l.msg.equals(ad + " shown"));
    }

    @Test
    public void pagerOpensAtTheTappedPositionAndMovesToItsNeighbour() {
        WallpaperFullImageActivity activity = open(new Intent().putExtra("id", 7)).get();
        ViewPager pager = activity.findViewById(R.id.pager);
        assertEquals(60, pager.getAdapter().getCount());
        assertEquals(7, pager.getCurrentItem());
        // The cast unboxes the array entry, so both arguments of assertEquals are plain ints.
        assertEquals((int) activity.mThumbIds[7], imageOf(shownPage(pager)));

        // Passing false skips the scroll animation, so the new page is in place after a single
        // idle.
        pager.setCurrentItem(8, false);
        assertEquals((int) activity.mThumbIds[8], imageOf(shownPage(pager)));
    }

    @Test
    public void pageButtonSetsItsImageAsWallpaperThenShowsTheRewardedAd() {
        WallpaperFullImageActivity activity = open(new Intent().putExtra("id", 7)).get();
        // The click runs the adapter's listener: the wallpaper is set first, then loadAd, whose
        // completion is posted to the main looper; adShown idles the looper so that completion
        // runs before the log is read.
        shownPage(activity.findViewById(R.id.pager)).findViewById(R.id.set_wallpaper).performClick();

        assertTrue(WallpaperManager.getInstance(activity).hasResourceWallpaper(activity.mThumbIds[7]));
        assertTrue(adShown("RewardedVideoAd"));
    }

    @Test
    public void positionIsStoredForEachWayOfOpening() {
        assertEquals(7, storedPosition(open(new Intent().putExtra("id", 7)).get()));
        // An empty Bundle still gives the intent non-null extras with no id in them, unlike a bare
        // new Intent(), whose getExtras is null; that difference is what separates the 0 case from
        // the -1 case.
        assertEquals(0, storedPosition(open(new Intent().putExtras(new Bundle())).get()));

        WallpaperFullImageActivity noExtras = open(new Intent()).get();
        assertEquals(-1, storedPosition(noExtras));
        assertNull(((ViewPager) noExtras.findViewById(R.id.pager)).getAdapter());
    }

    @Test
    public void backFinishesThenShowsTheInterstitialAndDestroyDropsTheRewardedAd() throws Exception {
        ActivityController<WallpaperFullImageActivity> controller = open(new Intent().putExtra("id", 7));
        WallpaperFullImageActivity activity = controller.get();
        // onBackPressed only finishes the activity, so the controller can still walk it through
        // pause, stop and destroy below.
        activity.onBackPressed();

        assertTrue(activity.isFinishing());
        assertTrue(adShown("InterstitialAd"));

        // After destroy, a fresh load must reach no listener, so nothing calls show() and no
        // RewardedVideoAd line is logged.
        controller.pause().stop().destroy();
        activity.mRewardedVideoAd.loadAd("unit", new AdRequest.Builder().build());
        assertFalse(adShown("RewardedVideoAd"));

        // Every static field is read by reflection. A View held in one would outlive the destroyed
        // activity, so each must be null or something other than a View.
        for (Field field : WallpaperFullImageActivity.class.getDeclaredFields()) {
            if (!Modifier.isStatic(field.getModifiers())) continue;
            field.setAccessible(true);
            assertFalse(field.getName() + " keeps the left viewer", field.get(null) instanceof View);
        }
    }

    @Test
    public void askPermissionsRequestsStorageWithCode200() throws Exception {
        // A bare intent is enough here, because only the permission calls are exercised.
        WallpaperFullImageActivity activity = open(new Intent()).get();
        assertTrue(activity.shouldAskPermissions());
        activity.askPermissions();

        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(200, request.requestCode);
        assertArrayEquals(new String[]{"android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE"}, request.requestedPermissions);
        // Android grants only runtime permissions that the manifest lists, so each requested
        // permission must also appear among the package's declared ones.
        String[] declared = activity.getPackageManager().getPackageInfo(activity.getPackageName(),
                PackageManager.GET_PERMISSIONS).requestedPermissions;
        assertTrue(Arrays.asList(declared).containsAll(Arrays.asList(request.requestedPermissions)));
    }
}
