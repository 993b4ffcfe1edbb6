/*
 * Stand-in for the support library's MultiDexApplication, which no registry serves here. On
 * runtimes that load every dex file themselves there is nothing more to do than Application does.
 */
package android.support.multidex;

import android.app.Application;

/**
 * Unlike the library, no MultiDex.install call.
 */
public class MultiDexApplication extends Application {
}
