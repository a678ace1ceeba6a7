/*
 * Integer resource IDs for two XML resources; the class cannot be instantiated.
 */
package com.callato.ads;

public final class R$xml {
    public static final int network_config = 2132017155;
    public static final int file_ad_paths = 2132017154;

    private R$xml() {
    }
}
