/*
 * Checks MainActivity's navigation under Robolectric. The buttons and drawer rows must start the
 * frame and gallery screens, and the footer row must start nothing. Back must close an open drawer
 * first and only finish the activity on a second press. Saved state must carry the selection keys.
 * start() gives the app a signature before each activity is built, and drawer rows are found by
 * their label and walked up to their clickable parent.
 */
package ice.editor.photoeditor.activity;

import static ice.editor.photoeditor.AppTestSupport.findByText;
import static ice.editor.photoeditor.AppTestSupport.giveSignature;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import ice.editor.photoeditor.R;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Kept alongside the activity because saveInstanceState is called on the controller, not the
     * activity.
     */
    ActivityController<MainActivity> controller;
    MainActivity activity;

    @Before
    public void start() {
        // Runs before the activity is built, so the signature is already in place while the
        // activity is created.
        giveSignature();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    @Test
    public void buttonsAndDrawerItemsOpenTheirScreens() {
        assertNotNull(activity.getSupportActionBar());
        activity.findViewById(R.id.bt_create_frame).performClick();
        assertEquals(CreatePhotoFrame.class.getName(), nextStarted());
        activity.findViewById(R.id.bt_gallery).performClick();
        assertEquals(PhotoGallery.class.getName(), nextStarted());

        View root = activity.getWindow().getDecorView();
        // Each nextStarted call pops one started intent, so every check sees only the intent from
        // the click just before it.
        itemView(findByText(root, activity.getString(R.string.slide_menu_one))).performClick();
        assertEquals(CreatePhotoFrame.class.getName(), nextStarted());
        itemView(findByText(root, activity.getString(R.string.slide_menu_two))).performClick();
        assertEquals(PhotoGallery.class.getName(), nextStarted());
        itemView(findByText(root, activity.getString(R.string.slide_footer))).performClick();
        // The queue is empty after the earlier pops, so null here means the footer row started no
        // activity.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void backClosesAnOpenDrawerFirstAndStateIsSaved() {
        // The drawer is taken as the first child of the content frame, cast directly to
        // DrawerLayout.
        DrawerLayout drawer = (DrawerLayout) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        drawer.openDrawer(GravityCompat.START);
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));

        activity.onBackPressed();
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        // The first back press only closed the drawer, so the activity must still be running.
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        assertTrue(activity.isFinishing());

        Bundle state = new Bundle();
        controller.saveInstanceState(state);
        assertTrue(state.containsKey("bundle_selection"));
        assertTrue(state.containsKey("bundle_selection_header"));
    }

    private String nextStarted() {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * The drawer row, the clickable view around the given label.
     */
    private static View itemView(View label) {
        View view = label;
        // Stops at the label itself if it has a click listener, otherwise at the nearest ancestor
        // that has one.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        return view;
    }

    /**
     * The drawer only moves in computeScroll, which nothing calls without real drawing.
     */
    private static void settle(DrawerLayout drawer) {
        // Each of 100 steps moves time 16 ms, about 1.6 s in all, then calls computeScroll so the
        // drawer animation takes one frame.
        for (int i = 0; i < 100; i++) {
            SystemClock.sleep(16);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
            drawer.computeScroll();
        }
    }
}
