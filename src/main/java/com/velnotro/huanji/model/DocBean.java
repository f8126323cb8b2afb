package com.velnotro.huanji.model;

import java.util.Objects;

/**
 * A document on the device. Two documents are equal when their paths are.
 */
public class DocBean {
    public String path;
    public String name;
    public long size;
    public long date;
    public boolean isCheck;

    @Override
    public boolean equals(Object o) {
        return o instanceof DocBean && Objects.equals(path, ((DocBean) o).path);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(path);
    }
}
