/*
 * Holds fleet-level settings and decides whether a newly received configuration differs from a
 * stored one. isChanged compares userInfo, operation, maskedPhoneNumber, the version string and
 * the fare list; inbox is not part of the comparison. The fare-list check is invoked on the other
 * config with this config's list as the argument, so inside isFleetInfoChanged this.fleetInfo is
 * the other side's list.
 */
package unnamed;

import java.io.Serializable;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

/**
 * Contain fleet information
 */
public final class FleetConfig implements Serializable {

    private int userInfo;
    private int operation;
    private int inbox;
    /**
     * Starts with a fixed default string, so two fresh instances match on version; Objects.equals
     * also treats two null versions as equal.
     */
    private String version = "4.6.2700";
    private List<FleetFareInfo> fleetInfo;
    private int maskedPhoneNumber;

    public final int getUserInfo() {
        return this.userInfo;
    }

    public final void setUserInfo(int userInfo) {
        this.userInfo = userInfo;
    }

    public final int getOperation() {
        return this.operation;
    }

    public final void setOperation(int operation) {
        this.operation = operation;
    }

    public final int getInbox() {
        return this.inbox;
    }

    public final void setInbox(int inbox) {
        this.inbox = inbox;
    }

    public final int getMaskedPhoneNumber() {
        return maskedPhoneNumber;
    }

    public final void setMaskedPhoneNumber(int maskedPhoneNumber) {
        this.maskedPhoneNumber = maskedPhoneNumber;
    }


    public final String getVersion() {
        return this.version;
    }

    public final void setVersion(String version) {
        this.version = version;
    }

    public final List<FleetFareInfo> getFleetInfo() {
        return this.fleetInfo;
    }

    public final void setFleetInfo(List<FleetFareInfo> fleetInfo) {
        this.fleetInfo = fleetInfo;
    }

    // Compares the first fleet whose id matches; missing lists count as changed
    private final boolean isFleetInfoChanged(List<FleetFareInfo> fleetInfo) {
        // A null list on either side returns true, even when both are null, so two configs without
        // fare lists are always reported as changed.
        if (fleetInfo != null) {
            List<FleetFareInfo> currentFleetInfo = this.fleetInfo;
            if (currentFleetInfo != null) {
                Iterator<FleetFareInfo> currentIterator = currentFleetInfo.iterator();

                while (currentIterator.hasNext()) {
                    FleetFareInfo firstFleetInfo = currentIterator.next();

                    // Example: own list [A with id "x", B with id "y"], argument [B' with id "y"
                    // and a different fareFlat]. A finds no match, B matches B', fareFlat differs,
                    // so the result is true. Had A matched an entry with equal fields, the method
                    // would return false without ever looking at B.
                    for (Iterator<FleetFareInfo> otherIterator = fleetInfo.iterator(); otherIterator.hasNext(); ) {
                        FleetFareInfo otherFleetInfo = otherIterator.next();
                        if (Objects.equals(firstFleetInfo.getFleetId(), otherFleetInfo.getFleetId())) {
                            // The six fare fields are compared as plain ints; ids are matched with
                            // Objects.equals, so two null ids count as the same fleet.
                            if (firstFleetInfo.getFleetInfo() != otherFleetInfo.getFleetInfo()) {
                                return true;
                            }

                            if (firstFleetInfo.getFareFlat() != otherFleetInfo.getFareFlat()) {
                                return true;
                            }

                            if (firstFleetInfo.getFareLocation() != otherFleetInfo.getFareLocation()) {
                                return true;
                            }

                            if (firstFleetInfo.getFareNormal() != otherFleetInfo.getFareNormal()) {
                                return true;
                            }

                            if (firstFleetInfo.getFleetFare() != otherFleetInfo.getFleetFare()) {
                                return true;
                            }

                            if (firstFleetInfo.getVehicleType() != otherFleetInfo.getVehicleType()) {
                                return true;
                            }

                            return false;
                        }
                    }
                }

                // Reached when no id matched, including when either list is empty, so non-empty
                // lists with no shared id report no change.
                return false;
            }
        }

        return true;
    }

    public final boolean isChanged(FleetConfig config) {
        if (config == null) {
            return true;
        } else {
            // All five comparisons run before the OR, so isFleetInfoChanged runs even when an
            // earlier field already differs; it has no side effects, so this affects only cost.
            boolean userInfoChanged = config.userInfo != this.userInfo;
            boolean versionChanged = !Objects.equals(config.version, this.version);
            boolean fleetInfoChanged = config.isFleetInfoChanged(this.fleetInfo);
            boolean operationChanged = config.operation != this.operation;
            boolean maskedPhoneNumberChanged = config.maskedPhoneNumber != this.maskedPhoneNumber;
            return userInfoChanged || versionChanged || fleetInfoChanged || operationChanged || maskedPhoneNumberChanged;
        }
    }

}
