package com.a.b;

import java.util.HashMap;

/**
 * Stand-in for the object-storage upload SDK's extra upload parameters: "x:name" pairs that
 * the storage keeps with the file and echoes in its answer.
 */
public class d {
    public HashMap<String, String> a = new HashMap<String, String>();

    public d() {
    }
}
