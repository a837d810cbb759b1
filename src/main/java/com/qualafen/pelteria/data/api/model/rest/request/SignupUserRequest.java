/*
 * Signup details for a new user: name, password, email, phone number, referral code, device
 * description and a contact id for text messages.
 */
package com.qualafen.pelteria.data.api.model.rest.request;

public class SignupUserRequest {
    private String createdBy;
    private String firstName;
    private String lastName;
    private String password;
    private String email;
    private PhoneNumberRequest phoneNumber;
    private ReferralRequest referrals;
    private DeviceRequest device;
    private String shortMessageServiceContactId;
}
