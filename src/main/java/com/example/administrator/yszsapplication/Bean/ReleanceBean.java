package com.example.administrator.yszsapplication.Bean;

import java.io.Serializable;

/**
 * Serializable record linking a code name and number to an organization, with int type and check
 * state.
 */
public class ReleanceBean implements Serializable {

    public String id;
    public String codeName;
    public String codeNumber;
    public int relationType;
    public String orgName;
    public int checkState;

}
