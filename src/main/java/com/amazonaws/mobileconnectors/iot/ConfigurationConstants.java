package com.amazonaws.mobileconnectors.iot;

/**
 * Declares no members; it can only be referenced as a type.
 */
public class ConfigurationConstants {
}
