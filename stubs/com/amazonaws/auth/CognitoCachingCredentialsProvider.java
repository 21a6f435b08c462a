/*
 * Plain stand-in for the Cognito sign-in service, which can't be reached from here: the identity
 * is the pool id and the secret a random token made once per provider and cached, which the
 * stand-in MQTT manager hands to the broker as username and password.
 */
package com.amazonaws.auth;

import android.content.Context;

import com.amazonaws.regions.Regions;

import java.util.UUID;

public class CognitoCachingCredentialsProvider {

    private final AWSCredentials credentials;

    public CognitoCachingCredentialsProvider(Context context, final String identityPoolId, Regions region) {
        final String secret = UUID.randomUUID().toString();
        credentials = new AWSCredentials() {
            public String getAWSAccessKeyId() {
                return identityPoolId;
            }

            public String getAWSSecretKey() {
                return secret;
            }
        };
    }

    public AWSCredentials getCredentials() {
        return credentials;
    }
}
