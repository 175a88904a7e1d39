/*
 * Enum with two identities, USERIDENTITY_USER and USERIDENTITY_CAOACH; Java enums are Serializable
 * already.
 */
package com.ixdelix.tangba.bean;

import java.io.Serializable;

public enum USERIDENTITY implements Serializable{
    USERIDENTITY_USER,
    USERIDENTITY_CAOACH
    ;
}
