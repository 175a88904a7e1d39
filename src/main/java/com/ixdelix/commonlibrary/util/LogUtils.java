/*
 * Routes log messages through one private println, which the four public level methods call with a
 * null tag and no throwable. Static flags fixed in the static initializer choose between a LogCat
 * path and a decorated path; the decorated path prefixes the thread, the caller's class and
 * method, and the file and line. On both paths only ERROR-level messages reach Log.e, and the
 * other levels are filtered or formatted and not written. logObjectFields is separate: it reflects
 * over an object's declared fields and prints selected values to standard output.
 */
package com.ixdelix.commonlibrary.util;

import android.util.Log;

import java.lang.reflect.Field;

/**
 * 功能描述  打印信息
 */
public final class LogUtils {

    private static boolean logcatEnabled;          // true时输出到LogCat,否则附加线程、类名、行号等信息后输出

    private static boolean enabled;          //		log总开关,false则所有log都不输出,默认true
    private static boolean printStackTrace;  // 非LogCat模式下是否附加异常堆栈
    private static boolean showThread;            // 	是否显示线程名,方便多线程查看log中多线程的执行
    private static boolean showClassName; //显示类名和方法名
    private static boolean showLineNumber;   //显示被调用的行数

    private static String TAG;         // 	log前面显示的标签名称,默认为bianla


    static {
        printStackTrace = true;
        enabled = true;
        logcatEnabled = true;

        showClassName = true;
        showLineNumber = true;
        showThread = false; //只针对非LogCat模式有效

        TAG = "ixdelix";
    }


    public static void debug(String message) {
        println(Log.DEBUG, null, message, null);
    }

    public static void error(String message) {
        println(Log.ERROR, null, message, null);
    }

    public static void info(String message) {
        println(Log.INFO, null, message, null);
    }

    public static void warn(String message) {
        println(Log.WARN, null, message, null);
    }

    /**
     * 表示当前输出log的优先级,
     * LogCat模式下低于Log.INFO的不输出,且只有Log.ERROR实际写入LogCat
     *
     * @param priority-值越大，优先级越高,其定义如下:Log.VERBOSE | Log.INFO
     * @param clientTag   -输出log时的标签，null则用默认值
     * @param message     -信息
     * @param t-异常信息
     */
    private static void println(int priority, String clientTag, String message, Throwable t) {
        // The master switch is checked first, so when it is false nothing is formatted and no
        // stack is walked.
        if (!enabled) {
            return;
        }
        // Every public wrapper passes null here, so their messages always carry the TAG value set
        // in the static block.
        String tag = clientTag != null ? clientTag : TAG;
        if (logcatEnabled) {
            //输出到LogCat
            if (priority < Log.INFO) {   // 级别低于INFO的不输出

                return;
            }
            // Unlike the decorated path, this path ignores printStackTrace and always appends the
            // trace when a throwable is given.
            if (t != null) {
                message = message + "\n" + Log.getStackTraceString(t);
            }
            // With the default flags, a debug call stops at the INFO check above, while info and
            // warn pass that check but are not written, because only ERROR reaches Log.e.
            if (priority == Log.ERROR) {
                Log.e(tag,message);
            }

        } else {
            //附加线程、类名、行号等信息
            StringBuilder sb = new StringBuilder();
            // The current thread is fetched once and reused for both stack lookups below; with all
            // three flags off, no stack walk happens.
            if (showThread || showClassName || showLineNumber) {
                Thread ct = Thread.currentThread();     //用于显示线程相关信息,以及出错时堆栈信息
                if (showThread) {
                    sb.append("<").append(ct.getName()).append("> ");
                }
                if (showClassName) {
                    //方法前面添加类名,方便log跳转
                    StackTraceElement ste = ct.getStackTrace()[4];       //调用堆栈第4层,可以得到调用方法名和类
                    String className = ste.getClassName();
                    // lastIndexOf returns -1 when there is no dot, so the +1 gives 0 and the full
                    // name is kept; e.g. com.example.MainActivity becomes MainActivity.
                    sb.append("[").append(className == null ? null : className.substring(className.lastIndexOf(".") + 1)).append("--").append(ste.getMethodName()).append("] ");
                }
                if (showLineNumber) {
                    //方法前面添加文件名和行号,方便log跳转
                    StackTraceElement ste = ct.getStackTrace()[4];        //调用堆栈第4层,可以得到调用的文件名和行号
                    // getLineNumber is negative when the frame has no line information, and that
                    // number is printed unchanged.
                    sb.append("[").append(ste.getFileName()).append("--").append(ste.getLineNumber()).append("] ");
                }
            }
            sb.append(message);
            // On this path the trace is appended only while printStackTrace is true.
            if (t != null && printStackTrace) {
                sb.append('\n').append(Log.getStackTraceString(t));
            }

            switch (priority) {                                //只有ERROR级别实际输出
                case Log.VERBOSE:
                    sb.toString();
                    break;
                case Log.DEBUG:
                    sb.toString();
                    break;
                case Log.INFO:
                    sb.toString();
                    break;
                case Log.WARN:
                    sb.toString();
                    break;
                case Log.ERROR:
                    Log.e(tag,sb.toString());
                    break;
            }
        }
    }

    /**
     * 打印类成员变量值，调试使用
     *
     * @param object 要打印的对象
     */
    public static void logObjectFields(Object object) {
        // A null object prints a marker line and returns before any reflection.
        if (object == null) {
            System.out.println("===为空===");
            return;
        }

        System.out.println("--" + object.getClass().getName() + "---");

        // getDeclaredFields covers private and static fields of the runtime class but not
        // inherited ones, so superclass state is never printed.
        Field[] fields = object.getClass().getDeclaredFields();
        int len = fields.length;
        System.out.println("fields size " + len);

        for (Field field : fields) {

            Class<?> type = field.getType();

            // setAccessible lets private fields be read; static fields are read as well, since the
            // getters ignore the object argument for them.
            field.setAccessible(true);
            try {

                // Only float, String, int, long, declared-Object and boolean fields are printed;
                // any other type, such as double or a List, is skipped without output.
                if (type.equals(float.class)) {
                    float value = field.getFloat(object);
                    System.out.println(field.getType() + " " + field.getName() + " : " + value);
                } else if (type.equals(String.class)) {
                    System.out.println(field.getType() + " " + field.getName() + " : " + field.get(object));
                } else if (type.equals(int.class)) {
                    System.out.println(field.getType() + " " + field.getName() + " : " + field.getInt(object));
                } else if (type.equals(long.class)) {
                    System.out.println(field.getType() + " " + field.getName() + " : " + field.getLong(object));
                } else if (type.equals(Object.class)) {
                    System.out.println(field.getType() + " " + field.getName() + " : " + field.get(object));
                } else if (type.equals(boolean.class)) {
                    System.out.println(field.getType() + " " + field.getName() + " : " + field.getBoolean(object));
                }

            } catch (Exception e) {
                // A failure on one field prints its stack trace, and the loop continues with the
                // next field.
                e.printStackTrace();
            }
        }

        System.out.println("---" + object.getClass().getName() + "-----end-");
    }
}
