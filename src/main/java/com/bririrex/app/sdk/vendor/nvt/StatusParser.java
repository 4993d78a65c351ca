/*
 * Reads the first Status element of a parsed NVT response as an int. It returns 0 when the element
 * is absent or not numeric. response.document must be non-null.
 */
package com.bririrex.app.sdk.vendor.nvt;

import com.bririrex.app.sdk.net.response.NvtResponse;

import org.w3c.dom.NodeList;

public class StatusParser {

    public static int parseStatus(NvtResponse response){
        int status = 0;
        NodeList s = response.document.getElementsByTagName("Status");
        try {
            if (s.getLength() > 0)
                status = Integer.valueOf(s.item(0).getTextContent());
        } catch (Exception e) {
        }
        return status;
    }
}
