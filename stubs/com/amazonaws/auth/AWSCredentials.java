/*
 * Stand-in for the AWS SDK's credentials type (the SDK can't be had here): the pair of keys that a
 * Cognito identity pool hands out.
 */
package com.amazonaws.auth;

public interface AWSCredentials {

    String getAWSAccessKeyId();

    String getAWSSecretKey();
}
