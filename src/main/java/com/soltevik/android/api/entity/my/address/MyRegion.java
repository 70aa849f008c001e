package com.soltevik.android.api.entity.my.address;

/**
 * One row of areas_data as CityUtils reads it: id, name, and the row's code (kept in parent_id).
 */
public class MyRegion {

    private String id;
    private String name;
    private String parent_id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getParent_id() {
        return parent_id;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }
}
