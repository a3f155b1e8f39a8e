// Stand-in for TouchGraph GraphLayout's TGException: what TGPanel throws for a node it cannot add.
package com.touchgraph.graphlayout;

public class TGException extends Exception {
    public TGException(String message) {
        super(message);
    }
}
