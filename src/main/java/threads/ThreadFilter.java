package threads;

import java.util.Arrays;
import java.util.List;

/**
 * Threads of the crash SDK itself, left out of a report's thread stacks (by name or prefix).
 */
public final class ThreadFilter {
    /**
     * Arrays.asList gives a fixed-size list, so add or remove throws.
     */
    public static final List<String> ignoredNames =
            Arrays.asList("default_npth_thread", "LogcatDump$LogDumperThread", "LogcatDump$TimerThread");
}
