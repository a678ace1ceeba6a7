package com.bytedance.sdk.component.tf.u;

/**
 * Stands in for the ad SDK's named worker thread (com.bytedance.sdk.component.tf.u.w): a plain
 * Thread with a name.
 */
public class w_2 extends Thread {
    public w_2(String name) {
        super(name);
    }

    public w_2(Runnable runnable, String name) {
        super(runnable, name);
    }
}
