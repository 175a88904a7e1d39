/*
 * Hosts one fragment per activity and gives subclasses hooks, which onCreate calls in a fixed
 * order: initVariable, the full-screen check, the layout, initToolBar, initStatusBar, adding or
 * recovering the fragment, the title, initView and loadData. The hosted fragment then gets the
 * first say on back presses and a copy of every activity result. The static starters all funnel
 * into launch. launch turns a map of extras into a Bundle by value type, stores the fragment class
 * under FRAGMENT_CLASS, and starts the target with or without a result request.
 */
package com.dratavan.android.lib.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.dratavan.android.lib.widget.R;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.io.Serializable;
import java.util.Map;

/**
 * Base activity that hosts one fragment: the fragment class travels in the intent under
 * {@link #FRAGMENT_CLASS}, its arguments are the intent extras (also for a host's own
 * {@link #getFragmentInstance}), and it is placed in the
 * layout's {@code R.id.content} container. The static start methods build such intents.
 */
public abstract class LBaseActivity extends RxAppCompatActivity {
    /**
     * The fragment's Class object, stored as a Serializable extra by getActivityIntent and read
     * back by getFragmentInstance.
     */
    public static final String FRAGMENT_CLASS = "LBASE_FRAGMENT_CLASS";

    protected Fragment mFragment;
    /**
     * True while the hosted fragment is handling a back press.
     */
    private boolean dispatchingBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before isFullScreen and getLayoutResId, so state read here can decide both.
        initVariable(savedInstanceState);
        if (isFullScreen()) {
            // Set before setContentView so the window is full screen from the first layout.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        setContentView(getLayoutResId());
        // Runs after setContentView, so a subclass's getToolBar can find its toolbar in the
        // layout.
        initToolBar();
        initStatusBar();
        // On recreation the fragment manager has already restored the fragment, and adding a new
        // one would stack a second copy, so the fragment is only looked up.
        if (savedInstanceState == null) {
            mFragment = getFragmentInstance(getIntent());
            if (mFragment != null) {
                Bundle own = mFragment.getArguments(); // a fragment that ARouter builds comes with an empty bundle
                // Arguments must be set before the fragment is added; the extras also carry the
                // FRAGMENT_CLASS entry.
                if (own == null || own.isEmpty()) mFragment.setArguments(getIntent().getExtras());
                getSupportFragmentManager().beginTransaction()
                        .add(R.id.content, mFragment, mFragment.getClass().getName())
                        .commitNow();
            }
        } else {
            // Null if no fragment was added on the first creation.
            mFragment = getSupportFragmentManager().findFragmentById(R.id.content);
        }
        String title = getHeaderTitle();
        // A null title leaves the activity's existing title unchanged.
        if (title != null) {
            setTitle(title);
        }
        initView();
        loadData();
    }

    /** Layout with a {@code R.id.content} container for the hosted fragment. */
    public int getLayoutResId() {
        return R.layout.widget_activity_container;
    }

    public boolean isFullScreen() {
        return false;
    }

    public Activity getActivity() {
        return this;
    }

    protected void initVariable(Bundle savedInstanceState) {
    }

    protected void initView() {
    }

    protected void loadData() {
    }

    protected void initStatusBar() {
    }

    /** Uses {@link #getToolBar()} as action bar, with {@link #getBackIconRes()} going back. */
    protected void initToolBar() {
        Toolbar toolbar = getToolBar();
        if (toolbar == null) {
            return;
        }
        setSupportActionBar(toolbar);
        // A value of 0 keeps whatever navigation icon the toolbar already has.
        if (getBackIconRes() != 0) {
            toolbar.setNavigationIcon(getBackIconRes());
        }
        // Navigation clicks go through onBackPressed, so the hosted fragment can consume them
        // first.
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
    }

    public Toolbar getToolBar() {
        return null;
    }

    public ViewGroup getAppBar() {
        return null;
    }

    public int getBackIconRes() {
        return 0;
    }

    /** The hosted fragment's title by default. */
    public String getHeaderTitle() {
        return mFragment instanceof LBaseFragment ? ((LBaseFragment) mFragment).getHeaderTitle() : null;
    }

    /** Creates the fragment named by the intent; onCreate gives a fragment without arguments of its own the intent extras. */
    public Fragment getFragmentInstance(Intent intent) {
        // A missing extra, or a value that is not a Class, yields null, and onCreate then adds no
        // fragment.
        Serializable cls = intent == null ? null : intent.getSerializableExtra(FRAGMENT_CLASS);
        if (!(cls instanceof Class)) {
            return null;
        }
        // The default factory calls the class's public no-argument constructor and throws
        // Fragment.InstantiationException when it cannot.
        return getSupportFragmentManager().getFragmentFactory()
                .instantiate(getClassLoader(), ((Class<?>) cls).getName());
    }

    /** Lets the hosted fragment handle back first; a back press it starts itself is not offered again. */
    @Override
    public void onBackPressed() {
        // Example: if the fragment's onBackPressed calls the activity's onBackPressed, the nested
        // call sees dispatchingBack true, skips the fragment and runs super instead of recursing.
        if (!dispatchingBack && mFragment instanceof LBaseFragment) {
            dispatchingBack = true;
            try {
                if (((LBaseFragment) mFragment).onBackPressed()) {
                    return;
                }
            } finally {
                // Reset in finally so that an exception from the fragment does not leave later
                // back presses bypassing it.
                dispatchingBack = false;
            }
        }
        // Reached when the fragment is not an LBaseFragment, when it returns false, or when the
        // call is nested.
        super.onBackPressed();
    }

    /** Hands a result to the hosted fragment too: a request that the activity started reaches no fragment by itself. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mFragment != null) {
            // Forwarded with the same request and result codes that the activity received.
            mFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish so that an exit transition a subclass sets here replaces the
        // default one. This no-argument hook is not the platform's two-argument
        // overridePendingTransition.
        overridePendingTransition();
    }

    /** Exit transition hook; none by default. */
    public void overridePendingTransition() {
    }

    /**
     * Copies each map entry into a Bundle according to its value's runtime type: id to 5 and name
     * to a give putInt and putString. String is tested before CharSequence and Bundle before
     * Parcelable, since each is also the later type, and Parcelable wins over Serializable for a
     * class that is both. A Short 5 matches no numeric branch and is stored as a Serializable. A
     * null value, or one matching none of the types, is left out, and a null map gives an empty
     * Bundle.
     */
    public static Bundle getTargetExtraBundle(Map<String, ?> map) {
        Bundle bundle = new Bundle();
        if (map == null) {
            return bundle;
        }
        for (Map.Entry<String, ?> entry : map.entrySet()) {
            String key = entry.getKey();
            Object value = entry.getValue();
            if (value instanceof Integer) {
                bundle.putInt(key, (Integer) value);
            } else if (value instanceof Long) {
                bundle.putLong(key, (Long) value);
            } else if (value instanceof Float) {
                bundle.putFloat(key, (Float) value);
            } else if (value instanceof Double) {
                bundle.putDouble(key, (Double) value);
            } else if (value instanceof Boolean) {
                bundle.putBoolean(key, (Boolean) value);
            } else if (value instanceof String) {
                bundle.putString(key, (String) value);
            } else if (value instanceof CharSequence) {
                bundle.putCharSequence(key, (CharSequence) value);
            } else if (value instanceof Bundle) {
                bundle.putBundle(key, (Bundle) value);
            } else if (value instanceof Parcelable) {
                bundle.putParcelable(key, (Parcelable) value);
            } else if (value instanceof Serializable) {
                bundle.putSerializable(key, (Serializable) value);
            }
        }
        return bundle;
    }

    public static Intent getActivityIntent(Activity activity, Class<? extends Fragment> fragment, Class<? extends Activity> target, Bundle bundle) {
        Intent intent = new Intent(activity, target);
        intent.putExtra(FRAGMENT_CLASS, fragment);
        if (bundle != null) {
            // Merged after the class extra, so a bundle entry under FRAGMENT_CLASS would replace
            // it.
            intent.putExtras(bundle);
        }
        return intent;
    }

    public static Intent createIntent(Activity activity, Class<? extends Fragment> fragment, Class<? extends Activity> target, Map<String, ?> map) {
        return getActivityIntent(activity, fragment, target, getTargetExtraBundle(map));
    }

    private static void launch(Activity activity, Fragment from, Class<? extends Fragment> fragment, Class<? extends Activity> target, Map<String, ?> map, int requestCode) {
        // When a fragment is given, its host activity is used; requireActivity throws
        // IllegalStateException if the fragment is not attached.
        Activity context = from != null ? from.requireActivity() : activity;
        Intent intent = createIntent(context, fragment, target, map);
        // A request code of 0 means a plain start with no result. Any other code starts for a
        // result, through the fragment when one is given so the result reaches its
        // onActivityResult. A negative code starts the activity without delivering a result.
        if (requestCode == 0) {
            context.startActivity(intent);
        } else if (from != null) {
            from.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }

    /**
     * The public starters below differ only in name and in which of map and request code they fix;
     * each passes a null map or request code 0 where that argument is absent.
     */
    public static void start(Activity activity, Class<? extends Fragment> fragment, Class<? extends Activity> target, Map<String, ?> map, int requestCode) {
        launch(activity, null, fragment, target, map, requestCode);
    }

    public static void start(Fragment from, Class<? extends Fragment> fragment, Class<? extends Activity> target, Map<String, ?> map, int requestCode) {
        launch(null, from, fragment, target, map, requestCode);
    }

    public static void start(Activity activity, Class<? extends Fragment> fragment, Class<? extends Activity> target, Map<String, ?> map) {
        launch(activity, null, fragment, target, map, 0);
    }

    public static void start(Fragment from, Class<? extends Fragment> fragment, Class<? extends Activity> target, Map<String, ?> map) {
        launch(null, from, fragment, target, map, 0);
    }

    public static void startFragment(Activity activity, Class<? extends Fragment> fragment, Class<? extends Activity> target, Map<String, ?> map) {
        launch(activity, null, fragment, target, map, 0);
    }

    public static void startFragment(Fragment from, Class<? extends Fragment> fragment, Class<? extends Activity> target, Map<String, ?> map) {
        launch(null, from, fragment, target, map, 0);
    }

    /**
     * A null map still yields an intent that carries the fragment class, just without other
     * extras.
     */
    public static void launchFragment(Activity activity, Class<? extends Fragment> fragment, Class<? extends Activity> target) {
        launch(activity, null, fragment, target, null, 0);
    }

    public static void launchFragment(Fragment from, Class<? extends Fragment> fragment, Class<? extends Activity> target, Map<String, ?> map) {
        launch(null, from, fragment, target, map, 0);
    }

    public static void openFragment(Activity activity, Class<? extends Fragment> fragment, Class<? extends Activity> target, Map<String, ?> map) {
        launch(activity, null, fragment, target, map, 0);
    }

    public static void intentTo(Activity activity, Class<? extends Fragment> fragment, Class<? extends Activity> target) {
        launch(activity, null, fragment, target, null, 0);
    }

    public static void intentTo(Fragment from, Class<? extends Fragment> fragment, Class<? extends Activity> target) {
        launch(null, from, fragment, target, null, 0);
    }

    public static void intentTo(Fragment from, Class<? extends Fragment> fragment, Class<? extends Activity> target, Map<String, ?> map) {
        launch(null, from, fragment, target, map, 0);
    }

    public static void startActivity(Activity activity, Class<? extends Fragment> fragment, Class<? extends Activity> target) {
        launch(activity, null, fragment, target, null, 0);
    }

    public static void startFragmentActivity(Fragment from, Class<? extends Fragment> fragment, Class<? extends Activity> target) {
        launch(null, from, fragment, target, null, 0);
    }

    /**
     * Works like start with a request code; the type parameter only names the target's Activity
     * subtype.
     */
    public static <A extends Activity> void startFragmentForResult(Activity activity, Class<? extends Fragment> fragment, Class<A> target, Map<String, ?> map, int requestCode) {
        launch(activity, null, fragment, target, map, requestCode);
    }

    public static <A extends Activity> void startFragmentForResult(Fragment from, Class<? extends Fragment> fragment, Class<A> target, Map<String, ?> map, int requestCode) {
        launch(null, from, fragment, target, map, requestCode);
    }
}
