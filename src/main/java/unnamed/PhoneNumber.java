/*
 * Serializable holder of a phone number, kept as a country part, a number part and a full form;
 * all three are set in the constructor and each can be replaced through its setter.
 */
package unnamed;

import java.io.Serializable;

public final class PhoneNumber implements Serializable {

    private String country;
    private String number;
    private String full;

    public PhoneNumber(String country, String number, String full) {
        this.country = country;
        this.number = number;
        this.full = full;
    }

    public final String getCountry() {
        return country;
    }

    public final String getFull() {
        return full;
    }


    public final String getNumber() {
        return number;
    }

    public final void setCountry(String country) {
        this.country = country;
    }

    public final void setFull(String full) {
        this.full = full;
    }

    public final void setNumber(String number) {
        this.number = number;
    }

}
