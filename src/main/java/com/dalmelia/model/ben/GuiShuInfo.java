package com.dalmelia.model.ben;

/**
 * One row of the address list shown by UpdateAddressAdapter: a name and an address.
 */
public class GuiShuInfo {

    private String name;
    private String add;

    public String getName() {
        return name;
    }

    public String getAdd() {
        return add;
    }
}
