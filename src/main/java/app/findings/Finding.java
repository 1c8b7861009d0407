package app.findings;

import kotlin.jvm.internal.Intrinsics;

public abstract class Finding implements Comparable<Finding> {

    public abstract Severity getSeverity();

    // Within the same severity, a dismissed finding sorts before one that is not dismissed.
    @Override
    public int compareTo(Finding other) {
        // Ordering follows the Severity enum's declaration order, so WARNING sorts first and
        // HIDDEN last.
        Intrinsics.checkNotNullParameter(other, "other");
        int severityCompare = getSeverity().compareTo(other.getSeverity());
        return (severityCompare == 0 && isDismissed() != other.isDismissed()) ? (isDismissed() ? -1 : 1) : severityCompare;
    }

    public abstract boolean isDismissed();
}
