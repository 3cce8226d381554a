/*
 * Checks the launcher as a user meets it. launch() finds the activity through the package's launch
 * intent rather than by class, so a missing or wrong launcher entry fails here too. The test then
 * reads the grid's first cell and fires a tap. StartApp reuses launch().
 */
package com.hd.bhajan.krishna.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import com.hd.bhajan.krishna.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Starts the app as Android does: the package manager's launch intent names the activity. */
    static Activity launch() throws ClassNotFoundException {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.hd.bhajan.krishna");
        // setup() takes the activity to resumed and visible, which lets the grid lay out its cells
        // before their sizes are read.
        return Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class),
                launch).setup().get();
    }

    @Test
    public void launcherShowsSquareCellsAndOpensTheTappedOne() throws Exception {
        Activity activity = launch();
        GridView grid = activity.findViewById(R.id.gridview);
        // 60 is also the page count that the full-screen test expects from its pager.
        assertEquals(60, grid.getAdapter().getCount());

        ImageView cell = (ImageView) grid.getChildAt(0);
        assertTrue(cell.getWidth() > 0);
        assertEquals(cell.getWidth(), cell.getHeight());
        // The first cell must be built from drawable imns2, which pins where the grid's order
        // starts.
        assertEquals(R.drawable.imns2, shadowOf(cell.getDrawable()).getCreatedFromResId());

        View fifth = grid.getChildAt(5);
        // performItemClick calls the listener set in MainActivity directly, with no touch event.
        grid.performItemClick(fifth, 5, grid.getAdapter().getItemId(5));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(WallpaperFullImageActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(5, started.getIntExtra("id", -1));
    }
}
