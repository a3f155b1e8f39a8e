// Stand-in for TouchGraph GraphLayout's TGPaintListener: draws on the TGPanel before, between and after its nodes and edges.
package com.touchgraph.graphlayout;

import java.awt.Graphics;

public interface TGPaintListener {
    void paintFirst(Graphics g);

    void paintAfterEdges(Graphics g);

    void paintLast(Graphics g);
}
