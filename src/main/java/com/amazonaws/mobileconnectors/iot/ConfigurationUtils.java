package com.amazonaws.mobileconnectors.iot;

/**
 * Declares no members; it offers no methods or fields to call.
 */
public class ConfigurationUtils {
}
