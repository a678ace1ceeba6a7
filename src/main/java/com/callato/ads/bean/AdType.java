/*
 * Lists the four ad kinds, each carrying a string id equal to its constant name; entries exposes
 * them as a Kotlin EnumEntries list in declaration order.
 */
package com.callato.ads.bean;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;


public enum AdType {
    splash("splash"), banner("banner"), cp("cp"), video("video");

    private final String id;

    AdType(String id) {
        this.id = id;
    }

    public final String getId() {
        return id;
    }


    private static final EnumEntries<AdType> entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<AdType> getEntries() {
        return entries;
    }
}
