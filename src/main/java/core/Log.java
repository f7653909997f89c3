/*
 * Static logging helpers; the print methods write to standard output only while enabled is true.
 * report sends an exception to g.a when that is non-null and otherwise prints the stack trace.
 * With finish set, report also passes the exception to BaseScreen.platform, so a screen must have
 * been constructed before that path runs.
 */
package core;

import b.a.a.a_2;
import b.a.a.g;

public class Log {

    public static boolean enabled;
    public static String tag="Debugger";


    public static void logError(String tag, Exception e) {
        if (enabled)
            report(e, tag, false);
    }

    /**
     * Uses !enabled as finish, so the platform receives the error only while enabled is false.
     */
    public static void reportError(Exception e, String tag) {
        report(e, tag, !enabled);
    }

    public static void report(Exception e, String tag, boolean finish) {
        a_2 logger = g.a;
        if (logger != null)
            logger.a(Log.tag, tag, e);
        else
            e.printStackTrace();
        if (finish) {
            BaseScreen.platform.logError(e, tag);
        }
    }

    public static void log(String tag) {
        if (enabled)
            System.out.println(tag);
    }

    public static void logObjects(Object... args) {
        if (enabled) {
            StringBuilder builder = new StringBuilder("");
            for (Object str :
                    args) {
                builder.append(str);
            }

            System.out.println(builder.toString());
        }
    }

    public static void logFormat(String tag, Object... args) {
        if (enabled) {
            StringBuilder sb = new StringBuilder(tag);
            sb.append("-");
            for (Object object : args)
                sb.append(object);
            System.out.println(sb.toString());
        }
    }

    public static void logFloat(String tag, float value) {
        if (enabled)
            System.out.println(tag + ":" + value);
    }

    public static void logInt(String r, int value) {
        if (enabled)
            System.out.println(r + ":" + value);
    }


}
