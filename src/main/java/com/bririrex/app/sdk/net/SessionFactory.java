package com.bririrex.app.sdk.net;

import com.bririrex.app.sdk.net.client.stream.StreamSession;
import com.bririrex.app.sdk.transport.Transport;

/**
 * Type 3 is the live stream session; any other type is the camera's HTTP command transport.
 */
public class SessionFactory {

    public static Transport getSession(int type) {
        if (type == 3) {
            return new StreamSession();
        }
        return new Transport();
    }

    public static Transport createTransport(int type) {
        return getSession(type);
    }
}
