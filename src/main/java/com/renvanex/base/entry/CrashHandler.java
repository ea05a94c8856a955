/*
 * Installs itself as the process-wide default uncaught-exception handler and keeps the previous
 * one. On a crash it shows a toast from a new thread and gathers Build fields into the infos map.
 * It then stores that dump plus the stack trace and its causes as an ExceptionInfo in
 * CollectDatabase, waits three seconds and kills the process. setAppContext must be called before
 * any crash, because saveCrashInfo reads the version code from it; otherwise the exception is
 * caught and nothing is stored.
 */
package com.renvanex.base.entry;

import android.content.Context;
import android.os.Build;
import android.os.Looper;
import android.os.Process;
import android.widget.Toast;

import com.renvanex.base.support.CollectDatabase;
import com.renvanex.base.support.ExceptionInfo;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;

public final class CrashHandler implements Thread.UncaughtExceptionHandler, Runnable {

    private Context context;
    private AppContext appContext;
    private Thread.UncaughtExceptionHandler defaultHandler;
    private Map<String, String> infos;
    private static CrashHandler instance;

    private CrashHandler(Context context) {
        this.context = context;
        this.infos = new HashMap<>();
        this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }
    
    public void setAppContext(AppContext context) {
        this.appContext = context;
    }

    /**
     * Only the first call's context is kept, and later calls ignore their argument. Creating the
     * instance replaces the default handler, and whatever handler was installed at that moment
     * becomes the fallback.
     */
    public static CrashHandler getInstance(Context context) {
        if (instance == null) {
            instance = new CrashHandler(context);
        }
        return instance;
    }

    public void uncaughtException(Thread dying, Throwable e) {
        e.printStackTrace();
        // handleException returns true for any non-null throwable, so the previous handler is
        // reached only for a null one. The 3 s sleep gives the toast thread time to show before
        // the process is killed.
        if (this.handleException(e) || this.defaultHandler == null) {
            try {
                Thread.sleep(3000L);
            } catch (InterruptedException ie) {
                ie.printStackTrace();
            }
            Process.killProcess(Process.myPid());
            System.exit(1);
        } else {
            this.defaultHandler.uncaughtException(dying, e);
        }

    }

    private boolean handleException(Throwable e) {
        if (e == null) {
            return false;
        } else {
            (new Thread(this)).start();
            this.collectDeviceInfo(this.context, this.infos);
            this.saveCrashInfo(e);
            return true;
        }
    }

    // 在新线程中提示用户程序即将退出
    public void run() {
        try {
            if (this.context != null) {
                // The new thread gets its own Looper because Toast needs one; loop() then blocks
                // that thread until the process dies.
                Looper.prepare();
                Toast.makeText(this.context, "出问题啦！程序即将退出。", Toast.LENGTH_LONG).show();
                Looper.loop();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    public void collectDeviceInfo(Context context, Map<String, String> infos) {
        // Reads every declared field of android.os.Build, such as MODEL or BRAND, by reflection
        // into infos; any field that throws on access is skipped.
        Field[] fields = Build.class.getDeclaredFields();
        int count = fields.length;

        for(int i = 0; i < count; ++i) {
            try {
                Field field = fields[i];
                field.setAccessible(true);
                infos.put(field.getName(), String.valueOf(field.get(null)));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

    }

    private void saveCrashInfo(Throwable e) {
        try {
            StringBuffer sb = new StringBuffer();
            Iterator<Entry<String, String>> iterator = this.infos.entrySet().iterator();

            while(iterator.hasNext()) {
                Entry<String, String> entry = iterator.next();
                sb.append(entry.getKey()).append("=").append(entry.getValue()).append("\n");
            }

            StringWriter stringWriter = new StringWriter();
            PrintWriter printWriter = new PrintWriter(stringWriter);
            e.printStackTrace(printWriter);

            for(Throwable cause = e.getCause(); cause != null; cause = cause.getCause()) {
                cause.printStackTrace(printWriter);
            }

            printWriter.close();
            sb.append(stringWriter.toString());
            ExceptionInfo info = new ExceptionInfo();
            info.appVersionCode = this.appContext.getVerCode();
            info.errorTime = System.currentTimeMillis();
            // The Build dump followed by the stack traces is stored as UTF-8 bytes, together with
            // the crash time and the app version code.
            info.message = sb.toString().getBytes("UTF-8");
            CollectDatabase database = new CollectDatabase(this.context);
            database.insert(info);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

}
