package entity;

/**
 * One uploaded crash file: its path and when it was recorded.
 */
public final class CrashHistoryEntry {
    public String path;
    /**
     * Written to the time column beside path by CrashHistoryDao.insert.
     */
    public long time;
}
