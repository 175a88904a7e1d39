/*
 * Describes one banned word, with its name, a source and a level held as plain ints, and an id
 * kept private behind accessors.
 */
package com.ixdelix.dataserviceslibrary.domain;

import java.util.Objects;

/**
 * 违禁词bean
 */
public class BannedWordsBean {
    public String name;
    public int source;
    public int level;
    private Long forbidId;

    /**
     * No-argument constructor lets an instance start empty and be filled through the public fields
     * or the setters.
     */
    public BannedWordsBean() {
    }

    public BannedWordsBean(Long forbidId, String name, int source, int level) {
        this.forbidId = forbidId;
        this.name = name;
        this.source = source;
        this.level = level;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || BannedWordsBean.class != object.getClass()) {
            return false;
        }
        BannedWordsBean other = (BannedWordsBean) object;
        // Identity rests on forbidId and name only: two entries with id 5 and the same name are
        // equal even if one has level 1 and the other level 3, so a HashSet keeps just one of
        // them.
        return Objects.equals(forbidId, other.forbidId) && Objects.equals(name, other.name);
    }

    public Long getForbidId() {
        return this.forbidId;
    }

    public int getLevel() {
        return this.level;
    }

    public String getName() {
        return this.name;
    }

    public int getSource() {
        return this.source;
    }

    @Override
    public int hashCode() {
        return Objects.hash(forbidId, name);
    }

    public void setForbidId(Long forbidId) {
        this.forbidId = forbidId;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSource(int source) {
        this.source = source;
    }
}
