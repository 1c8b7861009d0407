package app.findings;

public enum Severity {
    /**
     * Declaration order is the sort order Finding.compareTo uses; reordering constants changes it.
     */
    WARNING,
    ERROR,
    HIDDEN,
    ;

    private static final xa.a_2 levels = xa.b_2.a(values());
}
