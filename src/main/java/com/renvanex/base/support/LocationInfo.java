/*
 * Packs a longitude/latitude pair as a two-element array, longitude first, and getPackSize sums
 * the header and the same two values.
 */
package com.renvanex.base.support;

import java.io.IOException;

public class LocationInfo implements DataPackable {
    public double lng = 0;
    public double lat = 0;

    @Override
    public void messagePack(DataPacker out) throws IOException {
        out.packArray(2);
        out.pack(lng);
        out.pack(lat);
    }

    @Override
    public int getPackSize() {
        return DataPacker.getPackSize(2) +
                DataPacker.getPackSize(lng) + DataPacker.getPackSize(lat);
    }
}
