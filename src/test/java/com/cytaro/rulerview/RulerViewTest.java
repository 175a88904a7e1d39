/*
 * Robolectric test of RulerView's dragging. In setUp the ruler gets 10px line spacing and is laid
 * out at 400x100. Each drag is a down, two moves to the same x, then an up. Each check reads the
 * latest value the select listener reported.
 */
package com.cytaro.rulerview;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class RulerViewTest {

    private RulerView ruler;
    private final List<Float> picked = new ArrayList<>();

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.lineSpaceWidth, "10px")
                .addAttribute(R.attr.maxValue, "200")
                .build();
        ruler = new RulerView(activity, attrs);
        ruler.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        ruler.layout(0, 0, 400, 100);
        // The listener is a Kotlin function type, so the Java lambda has to return Unit.INSTANCE.
        ruler.setSelectListener(value -> {
            picked.add(value);
            return Unit.INSTANCE;
        });
        // Set after the listener, since the first assertion expects setValue itself to report 100.
        ruler.setValue(200f, 0f, 100f, 1f);
    }

    private void drag(float fromX, float toX) {
        long t = SystemClock.uptimeMillis();
        ruler.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 50, 0));
        // The second move repeats the point 5000 ms later, so the pointer is at rest when
        // released.
        ruler.onTouchEvent(MotionEvent.obtain(t, t + 5000, MotionEvent.ACTION_MOVE, toX, 50, 0));
        ruler.onTouchEvent(MotionEvent.obtain(t, t + 10000, MotionEvent.ACTION_MOVE, toX, 50, 0));
        ruler.onTouchEvent(MotionEvent.obtain(t, t + 10000, MotionEvent.ACTION_UP, toX, 50, 0));
    }

    private float last() {
        return picked.get(picked.size() - 1);
    }

    @Test
    public void setValueReportsDefaultAndDragMovesOneUnitPerLineSpace() {
        assertEquals(100f, last(), 0f);

        drag(300, 200);   // 向左拖 100px = 10 格
        // A leftward drag raises the value and a rightward one lowers it.
        assertEquals(110f, last(), 0f);

        drag(100, 130);   // 向右拖 30px = 3 格
        // The drag starts from the 110 left by the previous one, so 3 steps give 107.
        assertEquals(107f, last(), 0f);
    }

    @Test
    public void dragBeyondEitherEndStopsAtMinOrMax() {
        // 5390 px is 539 steps above 100, yet the value stops at 200.
        drag(390, -5000);
        assertEquals(200f, last(), 0f);

        // 9000 px is 900 steps below 200, yet the value stops at 0.
        drag(0, 9000);
        assertEquals(0f, last(), 0f);
    }
}
