/*
 * Stand-in for the AWS SDK's region list (the SDK can't be had here): the regions that
 * MqttMethods.getAWSAndroidRegion names, and the default.
 */
package com.amazonaws.regions;

public enum Regions {
    GovCloud, US_EAST_1, US_EAST_2, US_WEST_1, US_WEST_2, EU_WEST_1, EU_WEST_2, EU_CENTRAL_1,
    AP_SOUTH_1, AP_SOUTHEAST_1, AP_SOUTHEAST_2, AP_NORTHEAST_1, AP_NORTHEAST_2, SA_EAST_1,
    CN_NORTH_1, CA_CENTRAL_1;

    public static final Regions DEFAULT_REGION = US_WEST_2;
}
