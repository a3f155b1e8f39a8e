// Stand-in for TouchGraph GraphLayout's Edge, written from this project's calls: a line between two nodes.
package com.touchgraph.graphlayout;

import java.awt.Color;
import java.awt.Graphics;

public class Edge {
    public static Color DEFAULT_COLOR = Color.gray;

    public Node from;
    public Node to;
    protected Color color = DEFAULT_COLOR;

    public Edge(Node f, Node t) {
        from = f;
        to = t;
    }

    public void setColor(Color c) { color = c; }

    public void paint(Graphics g, TGPanel tgPanel) {
        g.setColor(color);
        g.drawLine(from.drawx, from.drawy, to.drawx, to.drawy);
    }
}
