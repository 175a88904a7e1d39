package stubs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The three stand-ins issue 20 asks to show working: list adapter, refresh layout and line chart. */
@RunWith(RobolectricTestRunner.class)
public class StandInsTest {
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 800);
    }

    @Test
    public void quickAdapterBindsItemsAndReportsItemClick() {
        RecyclerView recycler = new RecyclerView(activity);
        recycler.setLayoutManager(new LinearLayoutManager(activity));
        BaseQuickAdapter<String, BaseViewHolder> adapter = new BaseQuickAdapter<String, BaseViewHolder>(0) {
            @Override
            protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
                return createBaseViewHolder(new TextView(parent.getContext()));
            }

            @Override
            protected void convert(BaseViewHolder helper, String item) {
                ((TextView) helper.itemView).setText(item);
            }
        };
        int[] clicked = {-1};
        adapter.setOnItemClickListener((a, view, position) -> clicked[0] = position);
        adapter.bindToRecyclerView(recycler);
        adapter.setNewData(new ArrayList<>(Arrays.asList("breakfast", "lunch")));
        layOut(recycler);

        assertEquals(2, recycler.getChildCount());
        assertEquals("lunch", ((TextView) recycler.getChildAt(1)).getText().toString());
        recycler.getChildAt(1).performClick();
        assertEquals(1, clicked[0]);
    }

    @Test
    public void refreshLayoutCallsRefreshListenerWhenPulledDown() {
        SmartRefreshLayout refresh = new SmartRefreshLayout(activity);
        RecyclerView content = new RecyclerView(activity);
        content.setLayoutManager(new LinearLayoutManager(activity));
        refresh.addView(content);
        activity.setContentView(refresh);
        int[] refreshed = {0};
        refresh.setOnRefreshListener(layout -> refreshed[0]++);
        layOut(refresh);

        long t = SystemClock.uptimeMillis();
        float[] ys = {10, 200, 400, 400};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < ys.length; i++) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 50, actions[i], 100, ys[i], 0));
        }

        assertEquals(1, refreshed[0]);
        assertTrue(refresh.isRefreshing());
        refresh.finishRefresh();
        assertFalse(refresh.isRefreshing());
    }

    @Test
    public void lineChartHoldsAndDrawsTheEntriesItWasGiven() {
        LineChart chart = new LineChart(activity);
        List<Entry> entries = Arrays.asList(new Entry(0f, 61.5f), new Entry(1f, 60.8f), new Entry(2f, 60.2f));
        chart.setData(new LineData(new LineDataSet(entries, "weight")));
        layOut(chart);
        chart.draw(new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888)));

        assertEquals(3, chart.getData().getDataSetByIndex(0).getEntryCount());
        assertEquals(60.8f, chart.getData().getDataSetByIndex(0).getEntryForIndex(1).getY(), 0f);
        assertEquals(2f, chart.getXChartMax(), 0f);
        assertTrue(chart.getAxisLeft().getAxisMinimum() < 60.2f && chart.getAxisLeft().getAxisMaximum() > 61.5f);
    }
}
