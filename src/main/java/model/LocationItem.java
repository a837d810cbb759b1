package model;

/**
 * One row of the location settings list: an enrolment of the user (its row id, the account it
 * belongs to and the building, shown by name and address) and whether the list is in edit mode.
 */
public class LocationItem {

    private final long id;

    private final long enrollmentId;

    private final long number;

    private final String name;

    private final String address;

    private boolean editing;

    public LocationItem(long id, long enrollmentId, long number, String name, String address, boolean editing) {
        this.id = id;
        this.enrollmentId = enrollmentId;
        this.number = number;
        this.name = name;
        this.address = address;
        this.editing = editing;
    }

    public long getId() {
        return id;
    }

    /** The account (location group) the enrolment belongs to. */
    public long getEnrollmentId() {
        return enrollmentId;
    }

    /** The building (signup location) enrolled in. */
    public long getNumber() {
        return number;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public boolean isEditing() {
        return editing;
    }

    public void setEditing(boolean editing) {
        this.editing = editing;
    }
}
