/*
 * Lists the two service types: a standard one and a cafe one.
 */
package app.menu2

public enum class ServiceType {
    STANDARD,
    CAFE
}
