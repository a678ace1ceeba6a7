package app.task;

import org.json.JSONObject;

import app.report.ReportSender;

/**
 * Sends one report through the sender; kind 2 is a custom report.
 */
public final class SendTask implements Runnable {
    public final int kind;
    public final ReportSender sender;
    public final JSONObject json;

    public SendTask(int kind, ReportSender sender, JSONObject json) {
        this.kind = kind;
        this.sender = sender;
        this.json = json;
    }

    @Override
    public void run() {
        // The URL is read at send time, and the upload result is discarded, so a failed send is
        // not retried.
        sender.upload(ReportSender.uploadUrl(), json.toString(), false);
    }
}
