/*
 * Hands out Glide RequestManagers for a Context. On the main thread, a FragmentActivity gets a
 * manager cached per Lifecycle in lifecycleProvider's map. That manager is built with a
 * LifecycleRequestManager and a fragment tree node, and removed again when the lifecycle is
 * destroyed. Other wrappers are unwrapped to their base context and retried. Application contexts,
 * calls off the main thread and remaining contexts share one application-wide manager created
 * lazily under the instance lock.
 */
package app.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.HardwareConfigState;
import com.bumptech.glide.util.Util;

import androidx.collection.ArrayMap;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import app.common.FloatWindowModelProvider;

import java.util.Map;

public final class RequestManagerRetriever implements Handler.Callback {
    /**
     * Fallback factory used when the constructor is given null.
     */
    public static final FloatWindowModelProvider DEFAULT_FACTORY = new FloatWindowModelProvider(3);
    public final ActivityAttachListener frameWaiter;
    public final FloatWindowModelProvider factory;
    public final ServiceProvider lifecycleProvider;
    /**
     * Volatile so the double-checked creation in get publishes a fully built manager to other
     * threads.
     */
    public volatile RequestManager appManager;

    public RequestManagerRetriever(FloatWindowModelProvider floatWindowModelProvider) {
        new ArrayMap();
        this.factory = floatWindowModelProvider == null ? DEFAULT_FACTORY : floatWindowModelProvider;
        // Map-backed provider whose cache maps each activity Lifecycle to its RequestManager.
        this.lifecycleProvider = new ServiceProvider(this.factory);
        // Uses FirstFrameWaiter only when both HardwareConfigState flags are set.
        this.frameWaiter = HardwareConfigState.HARDWARE_BITMAPS_SUPPORTED && HardwareConfigState.BLOCK_HARDWARE_BITMAPS_WHEN_GL_CONTEXT_MIGHT_NOT_BE_INITIALIZED ? new FirstFrameWaiter() : new FloatWindowModelProvider(1);
    }

    /**
     * Walks the ContextWrapper chain through base contexts until it finds an Activity, returning
     * null if the chain ends without one.
     */
    public static Activity findActivity(Context context) {
        if (context instanceof Activity) {
            return (Activity) context;
        }
        if (context instanceof ContextWrapper) {
            return findActivity(((ContextWrapper) context).getBaseContext());
        }
        return null;
    }

    public final RequestManager get(Context context) {
        RequestManager requestManager;
        if (context == null) {
            throw new IllegalArgumentException("You cannot start a load on a null Context");
        }
        // Only main-thread calls with a non-Application context can get a lifecycle-scoped
        // manager; every other call falls through to the application manager below.
        if (Looper.myLooper() == Looper.getMainLooper() && !(context instanceof Application)) {
            if (context instanceof FragmentActivity) {
                FragmentActivity fragmentActivity = (FragmentActivity) context;
                boolean offMainThread = Looper.myLooper() != Looper.getMainLooper();
                if (offMainThread) {
                    requestManager = get(fragmentActivity.getApplicationContext());
                } else {
                    // A destroyed activity gets an IllegalArgumentException instead of a manager.
                    if (fragmentActivity.isDestroyed()) {
                        throw new IllegalArgumentException("You cannot start a load for a destroyed activity");
                    }
                    this.frameWaiter.onAttach(fragmentActivity);
                    Activity activity = findActivity(fragmentActivity);
                    // A finishing activity still gets a manager, but that manager is not started.
                    boolean isActivityVisible = true;
                    if (activity != null && activity.isFinishing()) {
                        isActivityVisible = false;
                    }
                    Glide glide = Glide.get(fragmentActivity.getApplicationContext());
                    Lifecycle lifecycle = fragmentActivity.getLifecycle();
                    FragmentManager supportFragmentManager = fragmentActivity.getSupportFragmentManager();
                    ServiceProvider serviceProvider = this.lifecycleProvider;
                    serviceProvider.getClass();
                    Util.assertMainThread();
                    Util.assertMainThread();
                    // A cache hit returns the existing manager as is, without starting it again or
                    // repeating the setup.
                    requestManager = (RequestManager) ((Map) serviceProvider.cache).get(lifecycle);
                    if (requestManager == null) {
                        LifecycleRequestManager lifecycleRequestManager = new LifecycleRequestManager(lifecycle);
                        FloatWindowModelProvider source = (FloatWindowModelProvider) serviceProvider.source;
                        // This tree node pairs the provider with the activity's FragmentManager,
                        // so getDescendants can find managers cached for child fragment
                        // lifecycles.
                        ServiceProvider fragmentTreeNode = new ServiceProvider(serviceProvider, supportFragmentManager);
                        source.getClass();
                        RequestManager newManager = new RequestManager(glide, lifecycleRequestManager, fragmentTreeNode, fragmentActivity);
                        ((Map) serviceProvider.cache).put(lifecycle, newManager);
                        // When the lifecycle reaches ON_DESTROY, this listener removes the cache
                        // entry, so that Lifecycle no longer maps to a manager.
                        lifecycleRequestManager.addListener(new LifecycleMapRemover(serviceProvider, lifecycle));
                        if (isActivityVisible) {
                            newManager.onStart();
                        }
                        requestManager = newManager;
                    }
                }
                return requestManager;
            }
            if (context instanceof ContextWrapper) {
                ContextWrapper contextWrapper = (ContextWrapper) context;
                // Unwraps only when the base context has an application context; otherwise the
                // application manager is returned.
                if (contextWrapper.getBaseContext().getApplicationContext() != null) {
                    return get(contextWrapper.getBaseContext());
                }
            }
        }
        // The unlocked read skips locking once the manager exists, and the second read under the
        // lock stops two threads from both creating one.
        if (this.appManager == null) {
            synchronized (this) {
                if (this.appManager == null) {
                    Glide glide = Glide.get(context.getApplicationContext());
                    FloatWindowModelProvider requestManagerFactory = this.factory;
                    FloatWindowModelProvider floatWindowModelProvider = new FloatWindowModelProvider(29);
                    FloatWindowModelProvider emptyTreeNode = new FloatWindowModelProvider(2);
                    Context applicationContext = context.getApplicationContext();
                    requestManagerFactory.getClass();
                    // The application manager is built on the application context with its own
                    // lifecycle and tree-node objects, not an activity lifecycle.
                    this.appManager = new RequestManager(glide, floatWindowModelProvider, emptyTreeNode, applicationContext);
                }
            }
        }
        return this.appManager;
    }

    @Override
    public final boolean handleMessage(Message message) {
        // Returning false leaves every message unhandled by this callback.
        return false;
    }
}
