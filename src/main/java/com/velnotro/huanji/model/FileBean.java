/*
 * Holds a file's path, name, size and check flag in public mutable fields.
 */
package com.velnotro.huanji.model;

import java.util.Objects;

/**
 * A file on the device that the user can check. Two files of one kind are equal when their paths
 * are, so that a saved selection finds its files again.
 */
public class FileBean {
    public String path;
    public String name;
    public long size;
    public boolean isCheck;

    @Override
    public boolean equals(Object o) {
        // getClass() keeps a Pic and a DocBean with the same path unequal, and name, size and
        // isCheck never count.
        return o != null && o.getClass() == getClass() && Objects.equals(path, ((FileBean) o).path);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(path);
    }
}
