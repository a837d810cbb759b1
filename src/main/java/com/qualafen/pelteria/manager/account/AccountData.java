package com.qualafen.pelteria.manager.account;

/**
 * The signed-in account as older versions kept it in preferences (stored as JSON). Only read back
 * once, when an upgrade moves it into the account table.
 */
public class AccountData {

    private String email;
    private String firstName;
    private String lastName;
    private String userUUID;
    private String sessionToken;
    private String phoneNumber;

    public AccountData(String email, String firstName, String lastName, String userUUID,
                       String sessionToken, String phoneNumber) {
        this.email = email;
        this.firstName = firstName;
        this.lastName = lastName;
        this.userUUID = userUUID;
        this.sessionToken = sessionToken;
        this.phoneNumber = phoneNumber;
    }

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getUserUUID() {
        return userUUID;
    }

    public String getSessionToken() {
        return sessionToken;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }
}
