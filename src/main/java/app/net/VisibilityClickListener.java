/*
 * One listener class serves two buttons of the floating clock: mode 0 shows the panel, any other
 * mode hides it. ClockDisplay.refresh creates it with 0 for the show button and 1 for the hide
 * button.
 */
package app.net;

import android.view.View;

import com.callato.timeclock.databinding.ItemFloatBinding;

public final class VisibilityClickListener implements View.OnClickListener {
    public final int mode;
    public final ItemFloatBinding binding;

    /**
     * The binding is captured once, so a later change to ClockDisplay.binding does not reach this
     * listener.
     */
    public VisibilityClickListener(ItemFloatBinding itemFloatBinding, int i) {
        this.mode = i;
        this.binding = itemFloatBinding;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.mode;
        final ItemFloatBinding floatBinding = this.binding;
        switch (i) {
            case 0:
                com.bumptech.glide.d.t(floatBinding, "floatBinding");
                // A panel that is already visible is left alone.
                if (floatBinding.panel.getVisibility() != View.VISIBLE) {
                    floatBinding.panel.setVisibility(View.VISIBLE);
                    return;
                }
                return;
            default:
                com.bumptech.glide.d.t(floatBinding, "floatBinding");
                // GONE, so the hidden panel takes no layout space.
                floatBinding.panel.setVisibility(View.GONE);
                return;
        }
    }
}
