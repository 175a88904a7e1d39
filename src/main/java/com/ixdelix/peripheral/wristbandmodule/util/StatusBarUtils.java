/*
 * Makes the status bar transparent or switches its icons to dark across API levels and vendor
 * systems. setLightStatusBar picks a path in order: the reflection flags in setLightStatusBarFlyme
 * or setLightStatusBarMiui, the platform light-status-bar flag on M and above,
 * setLightStatusBarCompat on Lollipop when isOppo matches, and otherwise translucent mode.
 * setStatusBarTranslucent clears or sets window flags and marks the content root
 * fitsSystemWindows. It then stacks a colored view and a black overlay into the decor view, each
 * found again by id so repeated calls update rather than duplicate. Both views take their height
 * from the system status_bar_height dimension.
 */
package com.ixdelix.peripheral.wristbandmodule.util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.ColorInt;
import androidx.annotation.FloatRange;
import androidx.core.view.ViewCompat;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.regex.Pattern;

public class StatusBarUtils {
   static {
      int sdk = Build.VERSION.SDK_INT;
   }

   public static void setStatusBarTranslucent(Window window, @ColorInt int color, @FloatRange(from = 0.0, to = 1.0) float alpha) {
      // Below KitKat nothing changes and no views are added.
      if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
         return;
      }
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
         //5.0以上，直接设置状态栏颜色
         window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
         window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
         // A transparent system bar lets the views added below show through in its place.
         window.setStatusBarColor(Color.TRANSPARENT);//after 5.0
      } else {
         window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
      }
      ViewGroup decorView = (ViewGroup) window.getDecorView();
      ViewGroup contentView = window.getDecorView().findViewById(android.R.id.content);
      // rootView is null when the content has no child yet; then only the bar views are added.
      View rootView = contentView.getChildAt(0);
      if (rootView != null) {
         ViewCompat.setFitsSystemWindows(rootView, true);
      }
      // Both views are appended to the decor view, the overlay last, so the overlay draws over the
      // colored bar.
      addStatusBarViewVisible(decorView, color, true);
      addTranslucentView(decorView, alpha);
   }

   @TargetApi(Build.VERSION_CODES.M)
    public static void setLightStatusBarM(Window window) {
      window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
      window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
         window.setStatusBarColor(Color.TRANSPARENT);//after 5.0
       int curVisibility = window.getDecorView().getSystemUiVisibility();
        curVisibility |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
       window.getDecorView().setSystemUiVisibility(curVisibility);
   }

   /**
    * dark=true sets the light-status-bar flag, which gives dark icons, and false clears it. On
    * Lollipop to M the raw bit 0x10 is toggled instead. Below Lollipop the value is written back
    * unchanged, and a null window returns early.
    */
   private static void setLightStatusBarCompat(Window window, boolean dark) {
      if (null == window) {
         return;
      }
      int vis = window.getDecorView().getSystemUiVisibility();
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
         if (dark) {
            vis |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
         } else {
            vis &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
         }
      } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
         window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
         if (dark) {
            vis |= 0x10;
         } else {
            vis &= ~0x10;
         }
      }
      window.getDecorView().setSystemUiVisibility(vis);
   }

   public static boolean isOppo() {
      String brand = android.os.Build.BRAND;
      return brand.toLowerCase().contains("oppo");
   }

   private static void setLightStatusBarMiui(Window window, boolean dark) {
      // Reads the dark-mode bit from the vendor LayoutParams class by reflection and calls
      // setExtraFlags(value, mask) with that bit as mask. dark passes the bit to set it, and false
      // passes 0 to clear it. Any reflection failure is printed and ignored.
      Class<? extends Window> clz = window.getClass();
      try {
         int darkModeFlag;
         Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
         Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
         darkModeFlag = field.getInt(layoutParams);
         Method extraFlagField = clz.getMethod("setExtraFlags", int.class, int.class);
         extraFlagField.invoke(window, dark ? darkModeFlag : 0, darkModeFlag);
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

    public static void setLightStatusBarActivity(Activity act) {
        setLightStatusBar(act.getWindow());
    }

    public static void setLightStatusBar(Window window) {
      // Vendor checks run before SDK checks, so a matching vendor system uses its own flag even on
      // M and above.
      if (isFlyme()) {
         setLightStatusBarFlyme(window, true);
      } else if (isMiui()) {
            setLightStatusBarMiui(window, true);
      } else {
         int sdk = Build.VERSION.SDK_INT;
         if (sdk >= Build.VERSION_CODES.M) {
            setLightStatusBarM(window);
         } else if (sdk >= Build.VERSION_CODES.LOLLIPOP && isOppo()) {
            StatusBarUtils.setLightStatusBarCompat(window, true);
         } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
               // With alpha 0.3 the overlay is black at 76 of 255, since 255 * 0.3 = 76.5
               // truncates to 76.
               StatusBarUtils.setStatusBarTranslucent(window, Color.TRANSPARENT, 0.3f);
         }
      }
   }
    }

   public static boolean isMiui() {
      String MIUI_VERSION_NAME_KEY = "ro.miui.ui.version.name";

      final int MIUI_VERSION_MIN = 6;

      final int MIUI_VERSION_MAX = 9;

      boolean isMiui = false;
      // Reads the version-name system property through hidden SystemProperties.get, strips every v
      // or V, and parses the rest. Only versions 6, 7 and 8 return true: "V8" gives true and "V10"
      // gives false. Unparsable text or any reflection failure returns false.
      try {
         @SuppressWarnings("unchecked")
         Class<? extends Object> clazz = (Class<? extends Object>) Class.forName("android.os.SystemProperties");
         Method method = clazz.getMethod("get", new Class<?>[] { String.class });
         String name = String.valueOf(method.invoke(null, new Object[] { MIUI_VERSION_NAME_KEY }));

         if (name != null) {
            // 把版本名称中的 v 或 V 去掉
            name = name.replaceAll("[vV]", "");
            try {
               // 解析为整型比较
               int version = Integer.parseInt(name);
               isMiui = (version >= MIUI_VERSION_MIN) && (version < MIUI_VERSION_MAX);
            } catch (NumberFormatException ignored) {
            }
         }
      } catch (Exception ignored) {
      }
      return isMiui;
   }

    /**
     * 设置 flyme 状态栏黑色字体
     *
     * @param dark 是否把状态栏字体及图标颜色设置为深色
     * @return 是否成功
     */
    public static boolean setLightStatusBarFlyme(Window window, boolean dark) {
        boolean result = false;
        if (window != null) {
            try {
                WindowManager.LayoutParams lp = window.getAttributes();
                // Reads the static flag bit and the instance's current flag field by reflection,
                // sets or clears the bit, and writes the attributes back so the window applies
                // them. Returns true only when every step succeeds; a null window or any failure
                // returns false, and failures are logged.
                Field darkFlag = WindowManager.LayoutParams.class
                        .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = WindowManager.LayoutParams.class
                        .getDeclaredField("meizuFlags");

                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);

                int bit = darkFlag.getInt(null);
                int value = meizuFlags.getInt(lp);

                if (dark) {
                    value |= bit;
                } else {
                    value &= ~bit;
                }

                meizuFlags.setInt(lp, value);
                window.setAttributes(lp);
                result = true;
            } catch (Exception e) {
                Logger.logError("StatusBar", "setStatusBarDarkIcon: failed");
            }
        }

        return result;
    }

   private static void addStatusBarView(ViewGroup viewGroup, @ColorInt int color, boolean visible, boolean isTransparent) {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
         // Lookup by id reuses an existing bar, so later calls only change its color and
         // visibility. A new bar is full width and one status bar high. isTransparent=true inserts
         // it at index 0, behind the other children; otherwise it is appended.
         View statusBarView = viewGroup.findViewById(com.ixdelix.peripheral.wristbandmodule.R.id.statusbar_view);
         if (statusBarView == null) {
            //避免重复添加statusBarView
            statusBarView = new View(viewGroup.getContext());
            statusBarView.setId(com.ixdelix.peripheral.wristbandmodule.R.id.statusbar_view);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getStatusBarHeight(viewGroup.getContext()));
            if (isTransparent) {
               viewGroup.addView(statusBarView, 0, layoutParams);
            } else {
               viewGroup.addView(statusBarView, layoutParams);
            }
         }
         statusBarView.setBackgroundColor(color);
         statusBarView.setVisibility(visible ? View.VISIBLE : View.GONE);
      }
   }

   private static void addStatusBarViewVisible(ViewGroup viewGroup, @ColorInt int color, boolean visible) {
      addStatusBarView(viewGroup, color, visible, false);
   }

   private static void addTranslucentView(ViewGroup viewGroup, @FloatRange(from = 0.0, to = 1.0) float alpha) {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
         View statusBarView = viewGroup.findViewById(com.ixdelix.peripheral.wristbandmodule.R.id.translucent_view);
         if (statusBarView == null) {
            //避免重复添加statusBarView
            statusBarView = new View(viewGroup.getContext());
            statusBarView.setId(com.ixdelix.peripheral.wristbandmodule.R.id.translucent_view);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getStatusBarHeight(viewGroup.getContext()));
            viewGroup.addView(statusBarView, layoutParams);
         }
         // alpha maps linearly to the overlay's black opacity: 0 is fully clear and 1 gives 255.
         statusBarView.setBackgroundColor(Color.argb((int) (255 * alpha), 0, 0, 0));
      }
   }

   public static int getStatusBarHeight(Context context) {
      int statusBarHeight = 0;
      int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
      // getIdentifier returns 0 when the dimension is missing, and the height then stays 0.
      if (resourceId > 0) {
         statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
      }
      return statusBarHeight;
   }

   public static boolean isFlyme() {
      // Matches on the build fingerprint, the incremental version, or a case-insensitive pattern
      // on the display string; any one hit is enough.
      return Build.FINGERPRINT.contains("Flyme_OS_4")
          || Build.VERSION.INCREMENTAL.contains("Flyme_OS_4")
          || Pattern.compile("Flyme OS [4|5]", Pattern.CASE_INSENSITIVE).matcher(Build.DISPLAY).find()
          || Build.FINGERPRINT.contains("Flyme_6");
   }
}
