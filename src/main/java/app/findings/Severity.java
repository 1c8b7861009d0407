/*
 * Severity levels; their declaration order sets how Finding.compareTo ranks findings.
 */
package app.findings;

public enum Severity {
    WARNING,
    ERROR,
    HIDDEN,
    ;

}
