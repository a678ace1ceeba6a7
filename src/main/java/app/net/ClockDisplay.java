/*
 * Fills the floating clock view from shared static state. refresh does nothing until binding is
 * set; it then shows the selected region's zone and offsetMs, shifts the millisecond clock by
 * offsetMs and wires the show, close and hide buttons. Set offsetMs and selectedRegion before
 * calling it.
 */
package app.net;

import com.callato.timeclock.databinding.ItemFloatBinding;
import com.callato.timeclock.view.MyTextClock;

import countdown.CloseWindowListener;

public abstract class ClockDisplay {
    public static long offsetMs;
    public static ItemFloatBinding binding;
    public static Region selectedRegion = Region.BEIJING;
    public static void refresh() {
        if (binding == null) return;

        ItemFloatBinding b = binding;

        String series = selectedRegion.zone;
        b.zoneText.setText(series);

        // An offset of 35 shows as "35ms".
        String display = offsetMs + "ms";
        b.offsetText.setText(display);

        MyTextClock myTextClock = b.textClock;
        myTextClock.setFormat("HH:mm:ss:SSS");
        myTextClock.setOffset(offsetMs);

        b.showButton.setOnClickListener(new VisibilityClickListener(b, 0));
        b.closeButton.setOnClickListener(new CloseWindowListener(1));
        b.hideButton.setOnClickListener(new VisibilityClickListener(b, 1));
    }
}
