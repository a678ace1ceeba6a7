/*
 * Maps this module's data-binding layouts. It turns layout tag names and binding ids into the
 * values the data binding runtime looks up, and lists the mappers of dependent modules so their
 * layouts resolve too. Neither getDataBinder overload builds a binding: each returns null, or
 * throws for an untagged view of a counted layout.
 */
package com.callato.timeclock;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bindings.BrIdMap;
import bindings.LayoutIdMap;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Per-layout count keyed by layout id. SparseIntArray.get gives 0 for an absent id, so such a
     * layout takes the null branch.
     */
    public static final SparseIntArray viewTagCounts = new SparseIntArray(0);

    public DataBinderMapperImpl() {
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> arrayList = new ArrayList<>(2);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new com.callato.general.DataBinderMapperImpl());
        return arrayList;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int layoutId) {
        if (viewTagCounts.get(layoutId) <= 0) {
            return null;
        } else if (view.getTag() != null) {
            return null;
        } else {
            throw new RuntimeException("view must have a tag");
        }
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] views, int layoutId) {
        // A null or empty array returns null before views[0] is read, and only the first root
        // view's tag is checked.
        if (views != null && views.length != 0 && viewTagCounts.get(layoutId) > 0) {
            if (views[0].getTag() != null) {
                return null;
            } else {
                throw new RuntimeException("view must have a tag");
            }
        } else {
            return null;
        }
    }

    @Override
    public final int getLayoutId(String tag) {
        Integer layId;
        if (tag == null) {
            layId = null;
        } else {
            layId = LayoutIdMap.nameToId.get(tag);
        }
        // A null tag and a tag missing from the map both give 0, and the null check keeps unboxing
        // from failing.
        return layId == null ? 0 : layId;
    }

    @Override
    public final String convertBrIdToString(int localId) {
        return BrIdMap.idToName.get(localId);
    }
}
