/*
 * Stand-in for ARouter (com.alibaba:arouter-api is served, but finds its routes by scanning the APK's dex
 * files, which a JVM run has not). Own code, with the members the app calls: inject(target) runs the
 * "<Target>$$ARouter$$Autowired" class that the sources hold; navigation(service) finds no provider, since
 * the app registers none.
 */
package com.alibaba.android.arouter.launcher;

import android.app.Application;

import com.alibaba.android.arouter.facade.template.ISyringe;

public final class ARouter {
    private static final ARouter INSTANCE = new ARouter();
    private static boolean logging;
    private static boolean debuggable;
    private static Application application;

    public static ARouter getInstance() {
        return INSTANCE;
    }

    public static void init(Application app) {
        application = app;
    }

    public static void openLog() {
        logging = true;
    }

    public static void openDebug() {
        debuggable = true;
    }

    public void inject(Object target) {
        for (Class<?> type = target.getClass(); type != Object.class; type = type.getSuperclass()) {
            try {
                ((ISyringe) Class.forName(type.getName() + "$$ARouter$$Autowired")
                        .getDeclaredConstructor().newInstance()).inject(target);
                return;
            } catch (ClassNotFoundException e) {
                // no injector for this class: try its superclass
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public <T> T navigation(Class<? extends T> service) {
        return null;
    }
}
