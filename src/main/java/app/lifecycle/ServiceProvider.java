/*
 * Holder of two untyped fields whose meaning depends on how it was built. Built with a factory, it
 * is the per-Lifecycle RequestManager cache. Built with a parent provider and a FragmentManager,
 * it is the tree node that returns managers for nested fragments. When cache holds a Context, get
 * supplies the ConnectivityManager.
 */
package app.lifecycle;

import android.content.Context;
import android.net.ConnectivityManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.util.GlideSuppliers;

import app.common.FloatWindowModelProvider;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class ServiceProvider implements RequestManagerTreeNode, GlideSuppliers.GlideSupplier {
    public final Object source;
    public final Object cache;

    public ServiceProvider(Object param, Object cache) {
        this.source = param;
        this.cache = cache;
    }

    public ServiceProvider(FloatWindowModelProvider floatWindowModelProvider) {
        this.cache = new HashMap();
        this.source = floatWindowModelProvider;
    }

    @Override
    public final Object get() {
        // Valid only when cache holds a Context; the lookup uses the connectivity system service
        // name.
        return (ConnectivityManager) ((Context) this.cache).getSystemService("connectivity");
    }

    /**
     * As the tree node of an activity (source the provider, cache its FragmentManager): the
     * managers cached for the lifecycles of the fragments below it.
     */
    @Override
    public final Set<RequestManager> getDescendants() {
        HashSet<RequestManager> descendants = new HashSet<>();
        addDescendants((FragmentManager) this.cache, descendants);
        return descendants;
    }

    private void addDescendants(FragmentManager fragmentManager, Set<RequestManager> descendants) {
        // Depth-first: a fragment's children are collected before the fragment itself, and
        // fragments with no cached manager are skipped.
        for (Fragment child : fragmentManager.getFragments()) {
            addDescendants(child.getChildFragmentManager(), descendants);
            // Looks up each fragment's Lifecycle in the parent provider's map, so source must be a
            // ServiceProvider, as it is for the tree node built in RequestManagerRetriever.
            RequestManager manager = (RequestManager) ((Map) ((ServiceProvider) this.source).cache).get(child.getLifecycle());
            if (manager != null) {
                descendants.add(manager);
            }
        }
    }
}
