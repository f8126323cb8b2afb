/*
 * A FileBean with one more value, date; equality still compares the path only.
 */
package com.velnotro.huanji.model;

/**
 * A document on the device.
 */
public class DocBean extends FileBean {
    public long date;
}
