/*
 * Turns one region's HTTP reply into a clock offset in milliseconds. When the region's parser
 * finds a server time in the body, the offset is that time minus the send time adjusted by
 * CommonUtils.timeOffset; otherwise it comes from the round trip. Each response stores the offset
 * in RegionCache.offsets and passes it to onResult. A failed call is only logged, so onResult is
 * not called then.
 */
package app.net;

import java.io.IOException;

import app.prefs.AppConfig;
import app.widget.CommonUtils;
import kotlin.jvm.functions.Function1;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class OffsetCallback implements Callback {
    public final Region zone;
    public final String url;
    public final Function1 onResult;

    public OffsetCallback(Region zone, String url, Function1 onResult) {
        this.zone = zone;
        this.url = url;
        this.onResult = onResult;
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        com.bumptech.glide.d.t(call, "call");
        com.bumptech.glide.d.t(e, "e");

        AppConfig.debugLog.log("\u8bf7\u6c42\u5931\u8d25 " + zone.zone + " " + e.getMessage());
    }

    @Override
    public final void onResponse(Call call, Response response) throws IOException {
        com.bumptech.glide.d.t(call, "call");
        com.bumptech.glide.d.t(response, "response");

        AppConfig.debugLog.log("\u6210\u529f " + zone.zone + " url:" + url);

        long serverTime = -1;
        boolean success = false;

        if (response.isSuccessful()) {
            ResponseBody body = response.body();
            if (body != null) {
                String str = body.string();

                if (str != null) {
                    Function1 parser = zone.timeParser;
                    if (parser != null) {
                        serverTime = ((Number) parser.invoke(str)).longValue();
                        // The parser gives 0 when the body holds no time: the estimate is used then too.
                        success = serverTime != 0;
                    }
                }
            }
        }
        // A body left unread (a failed status) is released here.
        response.close();

        long offset;
        if (success) {
            long requestTime = response.sentRequestAtMillis();
            // Example: sent at 1000 with timeOffset 20 and server time 1100 gives local time 1020
            // and offset 80.
            long localTime = requestTime + CommonUtils.timeOffset;
            offset = (serverTime - localTime);
        } else {
            // no server time available: estimate from the round trip
            long delay = 5L;
            // The round trip runs from the send time to now, after the body has been read and the
            // response closed.
            long roundTrip = System.currentTimeMillis() - response.sentRequestAtMillis();
            offset = com.bumptech.glide.d.w(delay, roundTrip);
        }

        // put replaces an earlier offset for the same region and keeps that region's place in the
        // LinkedHashMap.
        RegionCache.offsets.put(zone, offset);
        onResult.invoke(offset);
    }
}
