/*
 * A FileBean built from a path and a name; size stays 0 unless it is set later.
 */
package com.velnotro.huanji.model;

/**
 * A picture on the device.
 */
public class Pic extends FileBean {

    public Pic(String path, String name) {
        this.path = path;
        this.name = name;
    }
}
