/*
 * Serializable record of an organization id, name and nullable Integer level.
 */
package com.example.administrator.yszsapplication.Bean;

import java.io.Serializable;

public class ShiC implements Serializable {

    public Integer orgLevel;
    public String orgName;
    public String id;
}
