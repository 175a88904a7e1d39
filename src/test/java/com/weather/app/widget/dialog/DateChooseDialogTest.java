/*
 * Checks with Robolectric that the date chooser dialog opens on the preselected hour. It is built
 * through its builder with status, hour and minute lists and with linking turned on. The test then
 * checks that moving the hour wheel moves the status wheel with it. Finally, clicking the finish
 * view must report the chosen status and the time, which is the hour and minute labels joined by
 * the separator. The listener writes into a two-slot array, and the assertions read that array
 * after the click.
 */
package com.weather.app.widget.dialog;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;

import com.weather.app.widget.R;
import com.weather.app.widget.wheelView.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class DateChooseDialogTest {

    /**
     * Builds zero-padded labels from "00" up to count minus one, so twoDigits(24) gives "00" to
     * "23". A wheel's index then equals its number: the label at index 7 is "07".
     */
    private static ArrayList<String> twoDigits(int count) {
        ArrayList<String> items = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            items.add(i < 10 ? "0" + i : "" + i);
        }
        return items;
    }

    @Test
    public void linkedStatusFollowsTheHourAndFinishReportsStatusAndTime() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ArrayList<String> statuses = new ArrayList<>(Arrays.asList(activity.getResources().getStringArray(R.array.time_status_list)));
        // An array lets the lambda, which may capture only effectively final locals, hand back
        // both values: slot 0 gets the status, slot 1 the time.
        String[] chosen = new String[2];
        DateChooseDialog chooser = new DateChooseDialog.Builder()
                .setContext(activity)
                .setStatusItems(statuses)
                .setHourItems(twoDigits(24))
                .setMinuteItems(twoDigits(60))
                .setSelectedStatus("空腹")
                .setSelectedHour("07")
                .setSelectedMinute("30")
                .setSeparator(":")
                .setTitle("提醒时间")
                .setStatusLinked(true)
                .setChooseListener((status, time) -> {
                    chosen[0] = status;
                    chosen[1] = time;
                })
                .build();
        chooser.showDialogWindow();

        // The latest dialog is the one showDialogWindow has just opened, so its views are the
        // chooser's wheels.
        Dialog shown = ShadowDialog.getLatestDialog();
        WheelView hourWheel = shown.findViewById(R.id.wv_two);
        WheelView statusWheel = shown.findViewById(R.id.wv_one);
        // The preselected "07" sits at index 7 of twoDigits(24).
        assertEquals(7, hourWheel.getCurrentItem());

        // Moving the hour to index 12 ("12") with linking on must move the status wheel to the
        // "午餐后" entry of the status array.
        hourWheel.setCurrentItem(12);
        assertEquals("午餐后", statuses.get(statusWheel.getCurrentItem()));

        // The minute wheel was never moved, so it still holds "30": the time is "12" + ":" + "30".
        shown.findViewById(R.id.tv_finish).performClick();
        assertEquals("午餐后", chosen[0]);
        assertEquals("12:30", chosen[1]);
    }
}
