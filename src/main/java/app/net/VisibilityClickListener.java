package app.net;

import android.view.View;

import com.callato.timeclock.databinding.ItemFloatBinding;

/**
 * Mode 0 shows the panel; every other mode hides it.
 */
public final class VisibilityClickListener implements View.OnClickListener {
    public final int mode;
    public final ItemFloatBinding binding;

    public VisibilityClickListener(ItemFloatBinding itemFloatBinding, int i) {
        this.mode = i;
        this.binding = itemFloatBinding;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.mode;
        final ItemFloatBinding this_run = this.binding;
        switch (i) {
            case 0:
                com.bumptech.glide.d.t(this_run, "$this_run");
                // 0 is View.VISIBLE; a panel that is already visible is left alone.
                if (this_run.panel.getVisibility() != 0) {
                    this_run.panel.setVisibility(0);
                    return;
                }
                return;
            default:
                com.bumptech.glide.d.t(this_run, "$this_run");
                // 8 is View.GONE, so the hidden panel takes no layout space.
                this_run.panel.setVisibility(8);
                return;
        }
    }
}
